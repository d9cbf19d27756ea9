/*
 * Holds a list of items and a total count. The items are written as "items" in JSON and as
 * repeated "item" elements in XML, and setItems keeps total in step with the list.
 */
package com.lanvovel.nf2sl.web.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.xml.bind.annotation.XmlElement;

import java.util.List;

public class ListWrapper<E> {

	protected Integer total;	
	protected List<? extends E> items;
	
	public ListWrapper(){
		
	}

	public ListWrapper(List<? extends E> items){
		setItems(items);
	}

	public ListWrapper(int total,List<? extends E> items){
		setItems(items);
		// Runs after setItems, so the caller's total replaces the list size.
		this.total = total;
	}
	
	
	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}
	
	@JsonProperty("items")
	@XmlElement(name="item")
	public List<? extends E> getItems() {
		return items;
	}

	public void setItems(List<? extends E> items) {
		this.items = items;
		// A null list gives a null total, not zero.
		this.total = items!=null?items.size():null;
	}

	
	
		
}
