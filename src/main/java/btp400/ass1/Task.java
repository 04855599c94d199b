package btp400.ass1;

import java.io.Serializable;

/** 
*	Task class
*
*/

public class Task implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Every station that can run this task. Station picks its task by finding its own port in this
	 * array.
	 */
	int[] stationPortNumber;
	int stationPortNumberIndex;

	String taskName;
	boolean isMandatory;
	boolean isCompleted;

	Inventory taskInventory;

	/**
	 * Constructor for the task
	 * @param stationPortNumber_ the Port number of which this task lies
	 * @param taskName_ the Name of this task
	 * @param isMandatory_  Whether this Task is mandatory
	 * @param taskInventory_ The Inventory of this task
	 */
	public Task(int[] stationPortNumber_, String taskName_, boolean isMandatory_, Inventory taskInventory_)
	{
		this.stationPortNumber = stationPortNumber_;
		// Starting at -1 makes the first call to getAltStationPortNumber return index 0.
		this.stationPortNumberIndex = -1;
		this.taskName = taskName_;
		this.isMandatory = isMandatory_;
		this.isCompleted = false;
		this.taskInventory = taskInventory_;
	}

	/**
	 * This method returns the next port number to send job in a round robin fashion
	 * @return the Port number to send job
	 */
	public int getAltStationPortNumber()
	{
		// Cycles through the ports. With 3 ports the indices go 0, 1, 2, 0. An empty array throws
		// ArithmeticException.
		this.stationPortNumberIndex = (this.stationPortNumberIndex + 1) % this.stationPortNumber.length;
		return this.stationPortNumber[this.stationPortNumberIndex];
	}

	/**
	 * Getter for the stationPortNumber
	 * @return the array of ports for which this task lies
	 */
	public int[] getStationPortNumber()
	{
		return this.stationPortNumber;
	}

	/**
	 * Getter for the taskName
	 * @return the name of this task
	 */
	public String getTaskName()
	{
		return this.taskName;
	}

	/**
	 * Getter for the taskInventory
	 * @return the Inventory of this task
	 */
	public Inventory getInventory()
	{
		return this.taskInventory;
	}

	/**
	 * Getter for the isCompleted
	 * @return boolean of whether task is completed
	 */
	public boolean isCompleted()
	{
		return this.isCompleted;
	}

	/**
	 * Setter for completing status
	 * @param isCompleted_ the Status of this task
	 */
	public void setCompleted(boolean isCompleted_)
	{
		this.isCompleted = isCompleted_;
	}
}
