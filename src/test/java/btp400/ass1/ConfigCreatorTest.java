/*
 * Runs the task and job config creators, then reads back the serialized lists they wrote to
 * TaskObjectConfig and JobInput and checks the task names, the station ports, and the single job's
 * id, task order and JobCheck results.
 */
package btp400.ass1;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
*	Test class for tempTaskObjectConfigCreator and tempJobObjectConfigCreator
*
*/
class ConfigCreatorTest
{
	@Test
	@SuppressWarnings("unchecked")
	void creatorsWriteTasksAndJob() throws Exception
	{
		tempTaskObjectConfigCreator.main(new String[0]);
		tempJobObjectConfigCreator.main(new String[0]);

		// Both files are opened by relative name, so they are read from the working directory the
		// tests run in.
		ArrayList<Task> tasks;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("TaskObjectConfig")))
		{
			tasks = (ArrayList<Task>) in.readObject();
		}
		List<String> names = List.of("Install Chassis", "Install Axels", "Install Brakes", "Install GearBox", "Install Transmission", "Install CollisionSensors", "Install Doors/WindShield", "Paint", "Engrave VIN");
		Assertions.assertEquals(names, tasks.stream().map(Task::getTaskName).toList());
		int[][] ports = {{9001}, {9002, 9003}, {9004}, {9005, 9006}, {9007}, {9008}, {9009}, {9010}, {9011}};
		// Each task holds an array of ports; Install Axels and Install GearBox are the two with a
		// second port, for example 9002 and 9003.
		Assertions.assertArrayEquals(ports, tasks.stream().map(Task::getStationPortNumber).toArray(int[][]::new));

		ArrayList<Job> jobs;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("JobInput")))
		{
			jobs = (ArrayList<Job>) in.readObject();
		}
		Assertions.assertEquals(1, jobs.size());
		Job job = jobs.get(0);
		Assertions.assertEquals(0, job.getJobId());
		Assertions.assertEquals(names, job.getTasks().stream().map(Task::getTaskName).toList());
		// The written job has to pass all four JobCheck checks at once.
		Assertions.assertTrue(JobCheck.tasksRepeat(job) && JobCheck.mandTaskCheck(job) && JobCheck.initialTaskFirst(job) && JobCheck.finalTaskLast(job));
	}
}
