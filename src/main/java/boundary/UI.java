/*
 * Console display for the scale: operator lines are read from standard input, and weights and
 * messages are printed to standard output. While text mode is on, weight updates are not printed,
 * so a client-set text is not overwritten.
 */
package boundary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import data.WeightDTO;

public class UI implements IUI {
	private BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
	private boolean textMode;

	public void start(WeightDTO dto) {
		update(dto);
	}

	public void update(WeightDTO dto) {
		if (!textMode) {
			System.out.printf("%.3f kg%n", dto.getWeight());
		}
	}

	public boolean hasNext() {
		try {
			// Reports only whether buffered input is ready, without blocking; an I/O error counts
			// as no input.
			return in.ready();
		} catch (IOException e) {
			return false;
		}
	}

	public String next() {
		// Each call opens a new line stream over the same reader and takes its first line,
		// blocking until a whole line arrives.
		return in.lines().iterator().next();
	}

	public void setRm20State(boolean state) {
		System.out.println(state ? "Answer?" : "Sent");
	}

	public void setTextMode(boolean state) {
		textMode = state;
	}

	public void setInstructionDisplay(String message) {
		System.out.println(message);
	}

	public void setWeightText(String message) {
		System.out.println(message);
	}

	public void setSecondaryDisplay(String message) {
		System.out.println(message);
	}
}
