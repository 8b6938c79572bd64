/*
 * Creates the UI and runs a Controller on a new thread, passing the first argument parsed as an
 * int when given.
 */
package main;

import boundary.UI;

import controller.Controller;

public class Main {
	public static void main(String[] args) {
		
		UI u = new UI();
		Runnable c;
		if (args.length > 0) {
			c = new Controller(u, Integer.parseInt(args[0]));
		} else {
			c = new Controller(u);
		}
		new Thread(c).start();
	}

}
