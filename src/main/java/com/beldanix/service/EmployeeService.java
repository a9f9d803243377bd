/*
 * Remote contract for storing, loading, changing, removing and listing Employee records, plus a
 * first-name search.
 */
package com.beldanix.service;

import com.beldanix.entity.Employee;

import java.util.List;

public interface EmployeeService
{
  void insert(final Employee emp);
  
  Employee findEmployee(final long empId);
  
  void update(final Employee emp);
  
  void delete(final long empId);
 
  List<Employee> getAllEmployee();
  
  List<Employee> findEmployeeFirstname(final String name);
}
