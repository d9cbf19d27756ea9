/*
 * XML-bound content rule: a policy adding fingerprint, priority, template group size and template.
 * The template is marked XmlTransient so it is left out of the XML. accept sends visitors to
 * visitContentPolicy, letting policy-handling code branch on the concrete type without casts.
 */
package com.lanvovel.nf2sl.data.dto;

import com.lanvovel.nf2sl.service.entity.ITemplateAware;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "contentRule")
public class ContentPolicyDto extends PolicyDto implements ITemplateAware {

  private String fingerprint;
  private int priority;
  private int tmplGroupSize;
  private TemplateDto template;

  /**
   * Used for XML binding; the fields stay null or zero.
   */
  public ContentPolicyDto() {}

  public ContentPolicyDto(int id, String name, String fingerprint, int priority) {
    super(id, name);
    this.fingerprint = fingerprint;
    this.priority = priority;
  }

  @Override
  public String getFingerprint() {
    return fingerprint;
  }

  @Override
  public void setFingerprint(String fingerprint) {
    this.fingerprint = fingerprint;
  }

  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public int getTmplGroupSize() {
    return tmplGroupSize;
  }

  public void setTmplGroupSize(int tmplGroupSize) {
    this.tmplGroupSize = tmplGroupSize;
  }

  /**
   * Excluded from XML output even though it is a readable property.
   */
  @Override
  @XmlTransient
  public TemplateDto getTemplate() {
    return template;
  }

  @Override
  public void setTemplate(TemplateDto template) {
    this.template = template;
  }

  /**
   * Double dispatch: the visitor's content-policy method receives this object and the caller's
   * data.
   */
  @Override
  public <R, D> R accept(IPolicyVisitor<R, D> visitor, D data) {
    return visitor.visitContentPolicy(this, data);
  }

}
