/*
 * Stateless remote bean that prefixes the name with "Hello ", prints the result and returns it.
 */
package com.beldanix.ejb;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(HelloWorld.class)
public class HelloWorldBean implements HelloWorld
{
	@Override
	public String sayHello(String name)
	{
		String msg = "Hello " + name;
		
		System.out.println(msg);
		
		return msg;
	}
}
