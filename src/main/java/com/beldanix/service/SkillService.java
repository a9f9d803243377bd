/*
 * Remote contract for Skill records: create, load by id, change, remove, list all, and search by
 * label or owning employee id.
 */
package com.beldanix.service;

import com.beldanix.entity.Skill;

import java.util.List;

public interface SkillService
{
  void insert(final Skill skill);
  
  Skill findSkill(final long skillId);
  
  void update(final Skill skill);
  
  void delete(final long skillId);
  
  List<Skill> getAll();
  
  List<Skill> findSkillLabel(final String label);
  
  List<Skill> findSkillByEmployee(final long employee);
}
