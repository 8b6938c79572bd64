/*
 * Mutable holder of the current weight in kg, shared by the controller and the display.
 */
package data;

public class WeightDTO {
	private double weight;

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}
}
