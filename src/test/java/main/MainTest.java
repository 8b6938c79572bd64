/*
 * Tests the whole program end to end by piping operator input through System.in and checking each
 * TCP reply in order. The first operator line sets 2.5, which the S reply then reports, and the
 * second line is rejected.
 */
package main;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.Socket;
import java.util.Scanner;

public class MainTest {
	public void testScale() throws Exception {
		PipedOutputStream operator = new PipedOutputStream();
		System.setIn(new PipedInputStream(operator));
		Main.main(new String[] { "8123" });
		Thread.sleep(500);
		new Socket("localhost", 8123).close();
		Socket socket = new Socket("localhost", 8123);
		operator.write("2.5\nheavy\n".getBytes());
		Thread.sleep(500);
		socket.getOutputStream().write("S\nD \"x\"\nDW\nP111 \"x\"\nQ\nRM20 8 \"x\"\n".getBytes());
		Scanner in = new Scanner(socket.getInputStream());
		for (String reply : new String[] { "S S 2.500 kg", "D A", "DW A", "P111 A", "ES", "RM20 B" }) {
			assert in.nextLine().trim().equals(reply);
		}
		// With RM20 pending, this line is returned to the client rather than parsed as a weight.
		operator.write("Bob\n".getBytes());
		assert in.nextLine().trim().equals("RM20 A \"Bob\"");
	}
}
