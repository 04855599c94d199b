package btp400.ass1;

import java.util.ArrayList;

/**
*	Checks on the validity of a Job
*
*/
public class JobCheck
{
	/**
	 * Checks if there are any repeated tasks
	 * @param job The Job to check
	 * @return true if no task appears more than once
	 */
	static boolean tasksRepeat(Job job)
	{
		// Task does not override equals, so contains compares references and only catches the same
		// Task object added twice.
		boolean check = true;
		ArrayList<Task> newList = new ArrayList<>();
		for(Task element : job.getTasks())
		{
			if(newList.contains(element))
			{
				check = false;
				break;
			}
			else
			{
				newList.add(element);
			}
		}
		return check;
	}

	/**
	 * Checks that the job has at least 7 tasks and only known task names
	 * @param job The Job to check
	 * @return true if the job has at least 7 tasks, all with known names
	 */
	static boolean mandTaskCheck(Job job)
	{
		boolean check = true;//assume passes
		// Fewer than 7 tasks fails no matter which names are present.
		if(job.getTasks().size() >= 7)
		{
			for(int i = 0; i < job.getTasks().size(); i++)
			{
				// Names must match one of these strings exactly. Any other name makes the whole
				// check fail.
				if(!(job.getTasks().get(i).getTaskName().equals("Install CollisionSensors") || job.getTasks().get(i).getTaskName().equals("Install Chassis") || job.getTasks().get(i).getTaskName().equals("Install Axels") || job.getTasks().get(i).getTaskName().equals("Install Brakes") || job.getTasks().get(i).getTaskName().equals("Install GearBox") || job.getTasks().get(i).getTaskName().equals("Install Transmission") || job.getTasks().get(i).getTaskName().equals("Install Doors/WindShield") || job.getTasks().get(i).getTaskName().equals("Paint") || job.getTasks().get(i).getTaskName().equals("Engrave VIN")))
					check = false;
			}
		}
		else
			check = false;
		return check;
	}

	/**
	 * Checks if the first task is "Install Chassis"
	 * @param job The Job to check
	 * @return boolean whether the first task is "Install Chassis"
	 */
	static boolean initialTaskFirst(Job job)
	{
		boolean check = true;
		// Throws IndexOutOfBoundsException on an empty task list instead of returning false.
		if(!job.getTasks().get(0).getTaskName().equals("Install Chassis"))
			check = false;
		return check;
	}

	/**
	 * Checks if the last task is "Engrave VIN"
	 * @param job The Job to check
	 * @return boolean whether last task is "Engrave VIN"
	 */
	static boolean finalTaskLast(Job job)
	{
		boolean check = true;
		// An empty list gives index -1, which throws instead of returning false.
		int i = (job.getTasks().size() - 1);
		if(!job.getTasks().get(i).getTaskName().equals("Engrave VIN"))
			check = false;
		return check;
	}
}
