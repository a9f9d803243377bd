/*
 * Remote business contract whose single method returns a greeting.
 */
package com.beldanix.ejb;

public interface HelloWorld
{
	public String sayHello(String name);
}
