package btp400.ass1;

/**
 * intermediateStation class
 * Extends Station class
 * A class to handle the intermediate stations of the pipeline (all stations not first or last)
 * 
 */

public class intermediateStation extends Station {
	private static final long serialVersionUID = 1L;

	// constructor
	public intermediateStation(int portNumberInit, boolean isOnline) throws ConfigFileException {
		// This adds nothing to Station, so any changes to its behaviour belong in the base class.
		super(portNumberInit, isOnline);
	}
}
