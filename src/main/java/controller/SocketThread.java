/*
 * Reads lines from a socket on its own thread into a queue that other threads drain through
 * hasNext and next, while sendMessage writes CRLF-terminated text on the caller's thread; run
 * loops until stopThread clears the volatile flag.
 */
package controller;

import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Queue;
import java.util.Scanner;
import java.util.concurrent.LinkedBlockingQueue;

public class SocketThread implements Runnable {
	private Scanner instream;
	private DataOutput outstream;
	private volatile boolean running;
	private Queue<String> queue = new LinkedBlockingQueue<String>();
	
	public SocketThread(Socket socket) {
		try {
			instream = new Scanner(socket.getInputStream());
			outstream = new DataOutputStream(socket.getOutputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void run() {
		running = true;
		while(running)
		{
			// hasNextLine blocks until a line or end of stream arrives, so a stop request is seen
			// only after that.
			if(instream.hasNextLine())
			{
				String inLine = instream.nextLine();
				queue.add(inLine);
			}
			
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	public boolean sendMessage(String message){
		try {
			// A failed write is reported as false rather than thrown.
			outstream.writeBytes(message+"\r\n");
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	
	public void isConnected() throws IOException {
		outstream.writeBytes(" ");
	}
	
	public void stopThread() {
		running = false;
	}
	
	public boolean hasNext() {
		return !queue.isEmpty();
	}
	
	/**
	 * Returns null when the queue is empty.
	 */
	public String next() {
		return queue.poll();
	}
}
