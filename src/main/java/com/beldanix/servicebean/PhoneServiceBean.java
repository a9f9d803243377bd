/*
 * Stateless bean serving PhoneService through an EntityManager from the employeeDatabase unit;
 * CRUD calls map straight to JPA, and both searches are parameterized JPQL.
 */
package com.beldanix.servicebean;

import com.beldanix.entity.Phone;
import com.beldanix.service.PhoneService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
@Remote(PhoneService.class)
public class PhoneServiceBean implements PhoneService
{
	@PersistenceContext(unitName="employeeDatabase")
	EntityManager em;	

	@Override
	public void insert(Phone phone)
	{
		em.persist(phone);
	}

	@Override
	public Phone findPhone(long phoneId)
	{
		return em.find(Phone.class, phoneId);
	}

	@Override
	public void update(Phone phone)
	{
		em.merge(phone);
	}

	@Override
	public void delete(long phoneId)
	{
		// Loading first gives remove a managed instance; a missing id is ignored.
		Phone phone = findPhone(phoneId);
		if (phone != null)
		{
			em.remove(phone);
		}
	}

	@Override
	public List<Phone> getAllPhone()
	{
		return em.createQuery("SELECT ent FROM Phone ent").getResultList();
	}

	@Override
	public List<Phone> findPhoneLabel(String label)
	{
		// Exact equality on label, not a prefix search like the employee first-name query.
		return em.createQuery("SELECT ent FROM Phone ent WHERE ent.label =:param")
                 .setParameter("param", label)
                 .getResultList();
	}

	@Override
	public List<Phone> findPhoneByEmployee(long empId)
	{
		// The path ent.employee.employeeId navigates the phone's employee association, so phones
		// with no employee never match.
		return em.createQuery("SELECT ent FROM Phone ent WHERE ent.employee.employeeId =:param")
                 .setParameter("param", empId)
                 .getResultList();
	}
}
