/*
 * Stateless bean serving SkillService through an EntityManager from the employeeDatabase unit;
 * CRUD calls map straight to JPA, and both searches are parameterized JPQL.
 */
package com.beldanix.servicebean;

import com.beldanix.entity.Skill;
import com.beldanix.service.SkillService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
@Remote(SkillService.class)
public class SkillServiceBean implements SkillService
{
	@PersistenceContext(unitName="employeeDatabase")
	EntityManager em;	

	@Override
	public void insert(Skill skill)
	{
		em.persist(skill);
	}

	@Override
	public Skill findSkill(long skillId)
	{
		return em.find(Skill.class, skillId);
	}

	@Override
	public void update(Skill skill)
	{
		em.merge(skill);
	}

	@Override
	public void delete(long skillId)
	{
		// find returns a managed instance that remove accepts; when the id is unknown it returns
		// null and the delete does nothing.
		Skill skill = findSkill(skillId);
		
		if (skill != null)
		{
			em.remove(skill);
		}
	}

	@Override
	public List<Skill> getAll()
	{
		return em.createQuery("SELECT ent FROM Skill ent").getResultList();
	}

	@Override
	public List<Skill> findSkillLabel(String label)
	{
		// Exact equality on label, so "Java" does not match "JavaScript".
		return em.createQuery("SELECT ent FROM Skill ent WHERE ent.label =:param")
                 .setParameter("param", label)
                 .getResultList();
	}

	@Override
	public List<Skill> findSkillByEmployee(long employee)
	{
		// Navigates the skill's employee association to its employeeId, so skills without an
		// employee are never returned.
		return em.createQuery("SELECT ent FROM Skill ent WHERE ent.employee.employeeId =:param")
                 .setParameter("param", employee)
                 .getResultList();
	}
}
