/*
 * Declares a user interface that starts and refreshes from a WeightDTO, hands out queued input
 * lines, and sets display texts and modes.
 */
package boundary;

import data.WeightDTO;

public interface IUI {
	public void start(WeightDTO dto);
	public void update(WeightDTO dto);
	public boolean hasNext();
	public String next();
	public void setRm20State(boolean state);
	public void setTextMode(boolean state);
	public void setInstructionDisplay(String message);
	public void setWeightText(String message);
	public void setSecondaryDisplay(String message);
}
