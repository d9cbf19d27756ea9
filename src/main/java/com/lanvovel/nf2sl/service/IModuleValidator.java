package com.lanvovel.nf2sl.service;

import com.lanvovel.nf2sl.service.entity.Module;
import com.lanvovel.nf2sl.service.exception.CustomParameterException;
import com.lanvovel.nf2sl.service.exception.RuleModuleException;

/**
 * Each implementation is tied to one module through getModuleId. validate receives both the stored
 * and the proposed state, so a rule can depend on what changed.
 */
public interface IModuleValidator {

    /**
     * Gets {@link Module#moduleId} that linked to this validator
     * @return module ID
     */
    int getModuleId();

    /**
     * Validation of {@link Module} on change of {@link Module} fields
     * @param oldModule old ruleModule value
     * @param newModule new ruleModule value to be validated
     * @throws CustomParameterException if custom parameter validation fails
     * @throws RuleModuleException if rule module is not editable
     */
    void validate(Module oldModule, Module newModule) throws CustomParameterException, RuleModuleException;
}
