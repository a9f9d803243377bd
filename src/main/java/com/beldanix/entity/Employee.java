/*
 * Persistent employee record with a first name and a provider-generated id; the id has no setter,
 * so only the persistence provider assigns it.
 */
package com.beldanix.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Employee implements Serializable
{
	@Id
	@GeneratedValue
	private long employeeId;

	private String firstName;

	public long getEmployeeId()
	{
		return employeeId;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}
}
