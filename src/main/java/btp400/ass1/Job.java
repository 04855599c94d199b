package btp400.ass1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
*	Job class
*
*/
public class Job implements Serializable
{
	private static final long serialVersionUID = 1L;
	private int jobId;
	/**
	 * The task list is shared with the caller, not copied. Stations mark tasks completed directly
	 * inside it.
	 */
	private ArrayList<Task> taskArrayList;
	/**
	 * Marked transient, so the logger is not sent with the job and is null after a job is read
	 * until setJobLogger is called.
	 */
	private transient Logger jobLogger;

	/**
	 * Constructor for Job
	 * @param jobId_ the jobID of this Job Object
	 * @param taskArrayList_ the ArrayList of tasks for this Job
	 */
	public Job(int jobId_, ArrayList<Task> taskArrayList_)
	{
		this.jobId = jobId_;
		this.taskArrayList = taskArrayList_;
	}

	/**
	 * Getter for retrieving jobLogger
	 * @return the Logger of this Job
	 */
	public Logger getJobLogger()
	{
		return this.jobLogger;
	}

	/**
	 * Setter for setting jobLogger
	 * @param jobLogger_ Logger for this Job
	 */
	public void setJobLogger(Logger jobLogger_)
	{
		this.jobLogger = jobLogger_;
	}

	/**
	 * Getter for this jobs tasks
	 * @return ArrayList of tasks
	 */
	public ArrayList<Task> getTasks()
	{
		return this.taskArrayList;
	}

	/**
	 * Getter for jobID
	 * @return int of this jobId
	 */
	public int getJobId()
	{
		return this.jobId;
	}
}
