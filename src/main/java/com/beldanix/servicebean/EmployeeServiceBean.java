/*
 * Stateless bean serving EmployeeService through an EntityManager injected from the
 * employeeDatabase unit; each method is one JPA call, and delete goes through findEmployee.
 */
package com.beldanix.servicebean;

import com.beldanix.entity.Employee;
import com.beldanix.service.EmployeeService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
@Remote(EmployeeService.class)
public class EmployeeServiceBean implements EmployeeService
{
	@PersistenceContext(unitName="employeeDatabase")
	EntityManager em;

	@Override
	public void insert(Employee emp)
	{
		em.persist(emp);
	}

	@Override
	public Employee findEmployee(long empId)
	{
		return em.find(Employee.class, empId);
	}

	@Override
	public void update(Employee emp)
	{
		em.merge(emp);
	}

	@Override
	public void delete(long empId)
	{
		// remove needs a managed entity, so it is loaded first; an unknown id yields null and
		// nothing happens.
		Employee emp = findEmployee(empId);
		
		if (emp != null)
		{
			em.remove(emp);
		}
	}

	@Override
	public List<Employee> getAllEmployee()
	{
		return em.createQuery("SELECT x FROM Employee x").getResultList();
	}
	
	@Override
	public List<Employee> findEmployeeFirstname(String name)
	{
		// Prefix match: the name "Jo" becomes the pattern "Jo%", matching "John" and "Joan".
		return  em.createQuery("SELECT em FROM Employee em WHERE em.firstName LIKE :fn ")
	            .setParameter("fn", name + "%").getResultList();
	}
}
