/*
 * Checks that Item.clone copies name and quantity and that decreaseQuantity subtracts the amount
 * given.
 */
package btp400.ass1;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
*	Unit test class for the Item class
*
*/
class ItemTest
{

	static Item item;
	static Item itemClone;

	@BeforeEach
	void setUp() throws Exception
	{
		item = new Item(40, "bolts");
	}

	@Test
	void cloneTest()
	{
		itemClone = item.clone();
		Assertions.assertEquals(itemClone.getItemName(), item.getItemName());
		Assertions.assertEquals(itemClone.getQuantity(), item.getQuantity());
	}

	@Test
	void decreaseQuantity() throws InventoryEmpty
	{
		item.decreaseQuantity(5);
		// 40 minus 5 gives 35; 5 is not above 40, so no InventoryEmpty is thrown.
		Assertions.assertEquals(35, item.getQuantity());
	}
}
