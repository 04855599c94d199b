/*
 * Writes a fixed list of nine tasks, in insertion order, as one serialized ArrayList<Task> to
 * TaskObjectConfig, replacing any existing file; tempJobObjectConfigCreator reads that file back.
 */
package btp400.ass1;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class tempTaskObjectConfigCreator {
	public static void main(String[] args) throws IOException, ClassNotFoundException {
		// The false append flag truncates the file, so each run leaves exactly one list in it.
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("TaskObjectConfig", false));
		ArrayList<Task> taskArrayList = new ArrayList<>();
		// Each Task gets an int array, a name, a flag and an Inventory of Items, and this
		// insertion order is kept through serialization.
		taskArrayList.add(
				new Task(
						new int[] {9001},
						"Install Chassis",
						true,
						new Inventory(new ArrayList<>(List.of(
								new Item(1, "Chassis")))
								)));
		taskArrayList.add(
				new Task(
						new int[] {9002, 9003},
						"Install Axels",
						true,
						new Inventory(new ArrayList<>(List.of(
								new Item(2, "Axels")))
								)));

		taskArrayList.add(
				new Task(
						new int[] {9004},
						"Install Brakes",
						true,
						new Inventory(new ArrayList<>(List.of(
								new Item(4, "Brakes")))
								)));


		taskArrayList.add(
				new Task(
						new int[] {9005, 9006},
						"Install GearBox",
						true,
						new Inventory(new ArrayList<>(List.of(
								new Item(1, "GearBox")))
								)));

		taskArrayList.add(
				new Task(
						new int[] {9007},
						"Install Transmission",
						true,
						new Inventory(new ArrayList<>(List.of(
								new Item(1, "Transmission")))
								)));

		// This is the only task built with the flag set to false.
		taskArrayList.add(
				new Task(
						new int[] {9008},
						"Install CollisionSensors",
						false,
						new Inventory(new ArrayList<>(List.of(
								new Item(4, "CollisionSensors")))
								)));


		// This is the only task whose Inventory holds two Items rather than one.
		taskArrayList.add(
				new Task(
						new int[] {9009},
						"Install Doors/WindShield",
						true,
						new Inventory(new ArrayList<>(List.of(
								new Item(4, "Door"),
								new Item(2, "WindShield")))
								)));

		taskArrayList.add(
				new Task(
						new int[] {9010},
						"Paint",
						true,
						new Inventory(new ArrayList<>(List.of(
								new Item(1, "Paint")))
								)));

		taskArrayList.add(
				new Task(
						new int[] {9011},
						"Engrave VIN",
						true,
						new Inventory(new ArrayList<>(List.of(
								new Item(1, "VIN")))
								)));
		// Writing the whole list in one call lets the reader restore it with a single readObject.
		out.writeObject(taskArrayList);
		out.close();
	}
}
