/*
 * Persistent phone record: a free-text label and a many-to-one link to the Employee it belongs to,
 * under a provider-generated id.
 */
package com.beldanix.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Phone implements Serializable
{
	@Id
	@GeneratedValue
	private long phoneId;

	private String label;

	/**
	 * Each phone holds its employee's reference; Employee has no collection pointing back.
	 */
	@ManyToOne
	private Employee employee;

	public long getPhoneId()
	{
		return phoneId;
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public Employee getEmployee()
	{
		return employee;
	}

	public void setEmployee(Employee employee)
	{
		this.employee = employee;
	}
}
