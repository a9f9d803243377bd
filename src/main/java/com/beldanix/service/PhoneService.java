/*
 * Remote contract for Phone records: create, load by id, change, remove, list all, and search by
 * label or owning employee id.
 */
package com.beldanix.service;

import com.beldanix.entity.Phone;

import java.util.List;

public interface PhoneService
{
  void insert(final Phone phone);
  
  Phone findPhone(final long phoneId);
  
  void update(final Phone phone);
  
  void delete(final long phoneId);
  
  List<Phone> getAllPhone();
  
  List<Phone> findPhoneLabel(final String label);
  
  List<Phone> findPhoneByEmployee(final long empId);
}
