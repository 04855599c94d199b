package btp400.ass1;

/**
*	Contains exception to throw if Inventory quantity is empty
*	Thrown by Item.decreaseQuantity when a request is larger than the quantity on hand.
*/
public class InventoryEmpty extends Exception {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Creates the exception
	 * @param msg the message of the exception
	 */
	public InventoryEmpty(String msg) {
		super(msg);
	}
}
