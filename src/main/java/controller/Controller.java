/*
 * Runs a TCP server that acts as a scale, handling one client at a time. Every 100 ms it polls
 * both the client and the operator console on the calling thread. Client commands are answered
 * from the shared WeightDTO, and operator lines set the weight. The rm20 flag turns the operator's
 * next line into the answer to a pending RM20 request.
 */
package controller;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import boundary.IUI;
import data.WeightDTO;

public class Controller implements Runnable {
	private IUI ui;
	private int port;
	private WeightDTO dto = new WeightDTO();
	private SocketThread client;
	private boolean rm20;

	public Controller(IUI ui) {
		this(ui, 8000);
	}

	public Controller(IUI ui, int port) {
		this.ui = ui;
		this.port = port;
	}

	public void run() {
		ui.start(dto);
		try (ServerSocket server = new ServerSocket(port)) {
			while (true) {
				// serve returns only after the client is gone, so connections are handled one
				// after another.
				serve(server.accept());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void serve(Socket socket) throws IOException {
		client = new SocketThread(socket);
		new Thread(client).start();
		try {
			while (true) {
				client.isConnected();
				if (client.hasNext()) {
					client.sendMessage(answer(client.next()));
				}
				if (ui.hasNext()) {
					operator(ui.next());
				}
				Thread.sleep(100);
			}
		} catch (IOException | InterruptedException clientGone) {
			client.stopThread();
			socket.close();
		}
	}

	private String answer(String line) {
		// Keeps only the text inside the first pair of quotes, so RM20 8 "x" yields x; a line with
		// no quote yields an empty string.
		String text = line.replaceAll("[^\"]*\"?([^\"]*).*", "$1");
		switch (line.split(" ")[0]) {
		case "S":
			return String.format("S S %.3f kg", dto.getWeight());
		case "D":
			ui.setWeightText(text);
			ui.setTextMode(true);
			return "D A";
		case "DW":
			ui.setTextMode(false);
			ui.update(dto);
			return "DW A";
		case "P111":
			ui.setSecondaryDisplay(text);
			return "P111 A";
		case "RM20":
			ui.setInstructionDisplay(text);
			// Replies B at once, and the flag makes the next operator line the delayed A answer
			// instead of a weight.
			ui.setRm20State(rm20 = true);
			return "RM20 B";
		default:
			return "ES";
		}
	}

	private void operator(String line) {
		if (rm20) {
			ui.setRm20State(rm20 = false);
			client.sendMessage("RM20 A \"" + line + "\"");
			return;
		}
		try {
			dto.setWeight(Double.parseDouble(line));
			ui.update(dto);
		} catch (NumberFormatException e) {
			// A non-numeric line leaves the stored weight unchanged.
			ui.setSecondaryDisplay("Not a number: " + line);
		}
	}
}
