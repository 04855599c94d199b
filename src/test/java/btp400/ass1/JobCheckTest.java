/*
 * Tests the four static JobCheck rules against three jobs: a valid eight-task job, a valid
 * nine-task job with the optional sensor task, and an invalid job that breaks every rule. Each
 * test expects true, false, true for those jobs in that order. None of the checks changes a job,
 * so building the jobs once with @BeforeAll is enough.
 */
package btp400.ass1;

import java.util.ArrayList;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
*	Test class for the JobCheck class
*
*/
class JobCheckTest
{
	static JobCheck JobCheck_2;
	static Job validJob;
	static Job invalidJob;
	static Job validJobOption;

	static Item item;
	static Inventory inventory;

	@BeforeAll
	static void setUp() throws Exception
	{
		JobCheck_2 = new JobCheck();

		ArrayList<Item> itemList = new ArrayList<Item>();
		item = new Item(50, "bolts");
		itemList.add(item);
		inventory = new Inventory(itemList);

		// The checks read only task names and list order, so every task shares this port array and
		// one inventory.
		final int[] port = {1,2,3,4,5};

		// These three names are outside the known-name list in mandTaskCheck.
		Task invTask = new Task(port, "Get Turbo", true, inventory);
		Task invTask2 = new Task(port, "Engrave Logo", true, inventory);
		Task invTask3 = new Task(port, "Get Wings", true, inventory);

		Task task1 = new Task(port, "Install Chassis", true, inventory);
		Task task2 = new Task(port, "Install Axels", true, inventory);
		Task task3 = new Task(port, "Install Brakes", true, inventory);
		Task task4 = new Task(port, "Install GearBox", true, inventory);
		Task task5 = new Task(port, "Install Transmission", true, inventory);
		Task task6 = new Task(port, "Install Doors/WindShield", true, inventory);
		Task task7 = new Task(port, "Paint", true, inventory);
		Task task8 = new Task(port, "Engrave VIN", true, inventory);
		// This task is not mandatory, but its name is in the known-name list, so a job holding it
		// still passes mandTaskCheck.
		Task optTask = new Task(port, "Install CollisionSensors", false, inventory);
		ArrayList<Task> invalidTaskArrayList = new ArrayList<Task>();
		ArrayList<Task> validTaskArrayList = new ArrayList<Task>();
		ArrayList<Task> validTaskOptionArrayList = new ArrayList<Task>();

		validTaskArrayList.add(task1);
		validTaskArrayList.add(task2);
		validTaskArrayList.add(task3);
		validTaskArrayList.add(task4);
		validTaskArrayList.add(task5);
		validTaskArrayList.add(task6);
		validTaskArrayList.add(task7);
		validTaskArrayList.add(task8);

		// The invalid job starts with "Get Turbo", ends with "Engrave Logo", holds task4 twice and
		// carries three unknown names, so each check fails for it.
		invalidTaskArrayList.add(invTask);
		invalidTaskArrayList.add(task2);
		invalidTaskArrayList.add(invTask3);
		invalidTaskArrayList.add(task4);
		// The same object is added twice, so the contains call in tasksRepeat finds it on the
		// second pass.
		invalidTaskArrayList.add(task4);
		invalidTaskArrayList.add(task5);
		invalidTaskArrayList.add(task6);
		invalidTaskArrayList.add(invTask2);

		validTaskOptionArrayList.add(task1);
		validTaskOptionArrayList.add(task2);
		validTaskOptionArrayList.add(task3);
		validTaskOptionArrayList.add(task4);
		validTaskOptionArrayList.add(task5);
		// The optional task sits mid-list, so the first and last names stay "Install Chassis" and
		// "Engrave VIN".
		validTaskOptionArrayList.add(optTask);
		validTaskOptionArrayList.add(task6);
		validTaskOptionArrayList.add(task7);
		validTaskOptionArrayList.add(task8);

		validJob = new Job(1, validTaskArrayList);
		invalidJob = new Job(2, invalidTaskArrayList);
		validJobOption = new Job(3, validTaskOptionArrayList);

	}

	@Test
	void tasksRepeatTest()
	{
		JobCheck check = JobCheck_2;
		boolean output = JobCheck.tasksRepeat(validJob);
		Assertions.assertEquals(true, output);
		check = JobCheck_2;
		output = JobCheck.tasksRepeat(invalidJob);
		Assertions.assertEquals(false, output);
		check = JobCheck_2;
		output = JobCheck.tasksRepeat(validJobOption);
		Assertions.assertEquals(true, output);
	}

	@Test
	void mandTaskCheckTest()
	{
		JobCheck check = JobCheck_2;
		boolean output = JobCheck.mandTaskCheck(validJob);
		Assertions.assertEquals(true, output);
		check = JobCheck_2;
		output = JobCheck.mandTaskCheck(invalidJob);
		// The invalid job has 8 tasks, which passes the 7-task minimum, so it fails only on its
		// unknown names.
		Assertions.assertEquals(false, output);
		check = JobCheck_2;
		output = JobCheck.mandTaskCheck(validJobOption);
		Assertions.assertEquals(true, output);
	}

	@Test
	void initialTaskFirstTest()
	{
		JobCheck check = JobCheck_2;
		boolean output = JobCheck.initialTaskFirst(validJob);
		Assertions.assertEquals(true, output);
		check = JobCheck_2;
		output = JobCheck.initialTaskFirst(invalidJob);
		// The first name is "Get Turbo", not "Install Chassis".
		Assertions.assertEquals(false, output);
		check = JobCheck_2;
		output = JobCheck.initialTaskFirst(validJobOption);
		Assertions.assertEquals(true, output);
	}

	@Test
	void finalTaskLastTest()
	{
		JobCheck check = JobCheck_2;
		boolean output = JobCheck.finalTaskLast(validJob);
		Assertions.assertEquals(true, output);
		check = JobCheck_2;
		output = JobCheck.finalTaskLast(invalidJob);
		// The last name is "Engrave Logo", not "Engrave VIN".
		Assertions.assertEquals(false, output);
		check = JobCheck_2;
		output = JobCheck.finalTaskLast(validJobOption);
		Assertions.assertEquals(true, output);
	}
}
