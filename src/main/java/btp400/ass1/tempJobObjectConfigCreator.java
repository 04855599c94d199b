/*
 * Reads the serialized task list from TaskObjectConfig, wraps it in one Job and writes a
 * one-element job list to JobInput, so TaskObjectConfig must be written first.
 */
package btp400.ass1;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class tempJobObjectConfigCreator {
	public static void main(String[] args) throws IOException, ClassNotFoundException {
		ObjectInputStream in = new ObjectInputStream(new FileInputStream("TaskObjectConfig"));
		@SuppressWarnings("unchecked")
		ArrayList<Task> tempArr = (ArrayList<Task>)in.readObject();
		in.close();
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("JobInput"));
		// A list, not a bare Job, is written, which matches the ArrayList<Job> cast in
		// initialStation's constructor.
		ArrayList<Job> tempJobArr = new ArrayList<>(List.of(new Job(0, tempArr)));
		out.writeObject(tempJobArr);
		out.close();
	}
}
