package btp400.ass1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
*	Inventory Class
*
*/
public class Inventory implements Serializable, Cloneable
{
	private static final long serialVersionUID = 1L;
	/**
	 * The item list is shared with the caller, not copied, so outside edits to it change this
	 * inventory.
	 */
	private ArrayList<Item> itemArrayList;

	/**
	 * Constructor for Inventory
	 * @param itemArrayList_ ArrayList of Items
	 */
	public Inventory(ArrayList<Item> itemArrayList_)
	{
		this.itemArrayList = itemArrayList_;
	}

	/**
	 * Creates a deep clone of the current object
	 * @return the Inventory object
	 */
	@Override
	public Inventory clone()
	{
		// Each Item is cloned one by one, so changing quantities on the copy leaves the source
		// inventory untouched.
		ArrayList<Item> cloneItemList = new ArrayList<Item>();
		for(Item i : this.itemArrayList)
		{
			cloneItemList.add(i.clone());
		}
		return new Inventory(cloneItemList);
		
	}

	/**
	 * Consumes the items from other Inventory
	 * @param inventory items from a different Inventory Object
	 * @throws InventoryEmpty thrown if quantity of inventory item taken is more than inventory quantity
	 */
	public void useItems(Inventory inventory) throws InventoryEmpty
	{
		// Every item with a matching name is decreased, so a name listed twice here is taken
		// twice.
		for(Item i : inventory.getItemArrayList())
		{
			for(Item j : this.itemArrayList)
			{
				// Objects.equals lets two null names match each other without throwing.
				if(Objects.equals(i.getItemName(), j.getItemName()))
					j.decreaseQuantity(i.getQuantity());
			}
		}

	}

	/**
	 * Getter for the ArraylistItem
	 * @return return ItemArrayList
	 */
	public ArrayList<Item> getItemArrayList()
	{
		return this.itemArrayList;
	}

	/**
	 * Setter for Item Object
	 * @param itemArrayList_ the Inventory ArrayList
	 */
	public void setItemArrayList(ArrayList<Item> itemArrayList_)
	{
		this.itemArrayList = itemArrayList_;
	}
}
