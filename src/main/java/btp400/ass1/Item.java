package btp400.ass1;

import java.io.Serializable;

/**
*	Item Class
*
*/
public class Item implements Serializable, Cloneable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Quantity is a plain int and nothing here stops it from being set negative.
	 */
	private int quantity;
	private String itemName;

	/**
	 * Constructor for Item
	 * @param quantity_ quantity of the Item
	 * @param itemName_ name of the Item
	 */
	public Item(int quantity_, String itemName_)
	{
		this.quantity = quantity_;
		this.itemName = itemName_;
	}

	/**
	 * Clones the current Item object
	 * @return the Item clone
	 */
	@Override
	public Item clone()
	{
		// Strings cannot change, so sharing the name still gives a fully separate copy.
		return new Item(this.quantity, this.itemName);
	}

	/**
	 * getter for quantity of Item
	 * @return the quantity of the Item
	 */
	public int getQuantity()
	{
		return this.quantity;
	}

	/**
	 * Setter for setting quantity
	 * @param quantity_ Quantity of this Item
	 */
	public void setQuantity(int quantity_)
	{
		this.quantity = quantity_;
	}

	/**
	 * Getter for getting name of this Item
	 * @return String name of this Item
	 */
	public String getItemName()
	{
		return this.itemName;
	}

	/**
	 * Decreases quantity by the specified given number
	 * @param i number by which to decrease by from current quantity
	 * @throws InventoryEmpty thrown if quantity will go negative
	 */
	public void decreaseQuantity(int i) throws InventoryEmpty
	{
		// Asking for exactly the current quantity is allowed and leaves zero. A negative argument
		// makes the quantity go up.
		if(i > this.quantity)
			throw new InventoryEmpty("Quantity will go negative");
		else
			this.quantity -= i;
	}
}
