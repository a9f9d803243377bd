/*
 * Runs the deployed session beans against a real persistence unit inside one embedded EJB
 * container, started once for the class and closed after all tests. Before each test the instance
 * is bound into the container so its @EJB fields are filled. Helpers create rows through the
 * services and hand back generated ids, which the tests use to fetch, update, delete and query
 * entities. Rows stay in the store between tests because the container is shared.
 */
package com.beldanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beldanix.ejb.HelloWorld;
import com.beldanix.entity.Employee;
import com.beldanix.entity.Phone;
import com.beldanix.entity.Skill;
import com.beldanix.service.EmployeeService;
import com.beldanix.service.PhoneService;
import com.beldanix.service.SkillService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The beans as the embedded container deploys them; each test keeps to its own names. Helpers take
 * and give ids, not entities: an entity class in a signature is loaded before OpenJPA can enhance it.
 */
public class BeansTest
{
	/**
	 * Shared by all tests; created in start and closed in stop, so every test sees the rows
	 * earlier tests left.
	 */
	static EJBContainer container;

	@EJB
	HelloWorld hello;
	@EJB
	EmployeeService employees;
	@EJB
	PhoneService phones;
	@EJB
	SkillService skills;

	@BeforeClass
	public static void start()
	{
		container = EJBContainer.createEJBContainer();
	}

	@AfterClass
	public static void stop()
	{
		container.close();
	}

	@Before
	public void inject() throws Exception
	{
		container.getContext().bind("inject", this);
	}

	/**
	 * The id is read back by a name search rather than from the inserted object; that search
	 * matches by prefix, so get(0) is this row only while no other stored name starts with the
	 * given one, e.g. "Jo" after "John" could return John's id.
	 */
	long employee(String name)
	{
		Employee emp = new Employee();
		emp.setFirstName(name);
		employees.insert(emp);
		return employees.findEmployeeFirstname(name).get(0).getEmployeeId();
	}

	void phone(String label, long empId)
	{
		Phone phone = new Phone();
		phone.setLabel(label);
		// The owner is loaded by id so the helper's signature carries no entity type.
		phone.setEmployee(employees.findEmployee(empId));
		phones.insert(phone);
	}

	void skill(String label, long empId)
	{
		Skill skill = new Skill();
		skill.setLabel(label);
		skill.setEmployee(employees.findEmployee(empId));
		skills.insert(skill);
	}

	@Test
	public void greets()
	{
		assertEquals("Hello Ann", hello.sayHello("Ann"));
	}

	@Test
	public void keepsEmployees()
	{
		long bob = employee("Bob");
		long cyd = employee("Cyd");
		List<Long> all = employees.getAllEmployee().stream().map(Employee::getEmployeeId).collect(Collectors.toList());
		assertTrue(all.contains(bob) && all.contains(cyd));

		Employee emp = employees.findEmployee(bob);
		assertEquals("Bob", emp.getFirstName());
		emp.setFirstName("Rob");
		employees.update(emp);
		assertEquals("Rob", employees.findEmployee(bob).getFirstName());

		employees.delete(cyd);
		assertNull(employees.findEmployee(cyd));
		// An id no row has must be ignored: with, say, 5 rows listed before, deleting cyd and then
		// -1 leaves 4.
		employees.delete(-1);
		assertEquals(all.size() - 1, employees.getAllEmployee().size());
	}

	@Test
	public void findsEmployeesByFirstNamePrefix()
	{
		employee("John");
		employee("Joan");
		employee("Ann");
		// Prefix search: "Jo" matches John and Joan but not Ann, and no other test stores a name
		// starting with "Jo", so exactly 2 come back.
		List<String> found = employees.findEmployeeFirstname("Jo").stream().map(Employee::getFirstName).collect(Collectors.toList());
		assertEquals(2, found.size());
		assertTrue(found.containsAll(Arrays.asList("John", "Joan")));
	}

	@Test
	public void keepsPhones()
	{
		long eve = employee("Eve");
		phone("desk", eve);
		phone("cell", eve);
		assertTrue(phones.getAllPhone().stream().map(Phone::getLabel).collect(Collectors.toList()).containsAll(Arrays.asList("desk", "cell")));

		long desk = phones.findPhoneLabel("desk").get(0).getPhoneId();
		Phone phone = phones.findPhone(desk);
		assertEquals(eve, phone.getEmployee().getEmployeeId());
		phone.setLabel("fax");
		phones.update(phone);
		assertEquals("fax", phones.findPhone(desk).getLabel());

		phones.delete(desk);
		assertNull(phones.findPhone(desk));
	}

	@Test
	public void findsPhonesByExactLabel()
	{
		long lou = employee("Lou");
		phone("home", lou);
		phone("home", lou);
		phone("work", lou);
		// Labels match exactly, unlike first names: both "home" rows count, "work" does not, and
		// "hom" finds nothing.
		assertEquals(2, phones.findPhoneLabel("home").size());
		assertTrue(phones.findPhoneLabel("hom").isEmpty());
	}

	@Test
	public void findsPhonesOfAnEmployee()
	{
		long fay = employee("Fay");
		long guy = employee("Guy");
		phone("mobile", fay);
		phone("pager", fay);
		phone("mobile", guy);
		// Fay's two phones give [fay, fay]; Guy's mobile is left out, and an id with no employee
		// yields an empty list.
		assertEquals(Arrays.asList(fay, fay), phones.findPhoneByEmployee(fay).stream().map(Phone::getEmployee).map(Employee::getEmployeeId).collect(Collectors.toList()));
		assertTrue(phones.findPhoneByEmployee(-1).isEmpty());
	}

	@Test
	public void keepsSkills()
	{
		long hal = employee("Hal");
		skill("java", hal);
		skill("sql", hal);
		// The skill listing is getAll, where the phone service uses getAllPhone.
		assertTrue(skills.getAll().stream().map(Skill::getLabel).collect(Collectors.toList()).containsAll(Arrays.asList("java", "sql")));

		long java = skills.findSkillLabel("java").get(0).getSkillId();
		Skill skill = skills.findSkill(java);
		assertEquals(hal, skill.getEmployee().getEmployeeId());
		skill.setLabel("jpa");
		skills.update(skill);
		assertEquals("jpa", skills.findSkill(java).getLabel());

		skills.delete(java);
		assertNull(skills.findSkill(java));
	}

	@Test
	public void findsSkillsByExactLabel()
	{
		long max = employee("Max");
		skill("ejb", max);
		skill("ejb", max);
		skill("css", max);
		assertEquals(2, skills.findSkillLabel("ejb").size());
		assertTrue(skills.findSkillLabel("ej").isEmpty());
	}

	@Test
	public void findsSkillsOfAnEmployee()
	{
		long ida = employee("Ida");
		long kim = employee("Kim");
		skill("uml", ida);
		skill("xml", ida);
		skill("uml", kim);
		// Only Ida's two skills come back, so the list is [ida, ida]; Kim's uml row is excluded.
		assertEquals(Arrays.asList(ida, ida), skills.findSkillByEmployee(ida).stream().map(Skill::getEmployee).map(Employee::getEmployeeId).collect(Collectors.toList()));
		assertTrue(skills.findSkillByEmployee(-1).isEmpty());
	}
}
