/*
 * Tests Inventory's deep clone and its name-matched use of items. @BeforeEach rebuilds both
 * inventories before every test, so the decrease in useItemTest never carries over into cloneTest.
 */
package btp400.ass1;

import java.util.ArrayList;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
*	Test class for Inventory class
*
*/
class InventoryTest
{
	static Item item;
	static Item item2;
	static Inventory inventory;
	static Inventory inventoryClone;
	static Inventory inventoryUsed;

	@BeforeEach
	void setUp() throws Exception
	{
		ArrayList<Item> itemList = new ArrayList<Item>();
		// Both items are named "bolts", so useItems pairs them when it matches items by name.
		item = new Item(50, "bolts");
		itemList.add(item);
		ArrayList<Item> itemList2 = new ArrayList<Item>();
		item2 = new Item(10, "bolts");
		itemList2.add(item2);
		inventory = new Inventory(itemList);
		inventoryUsed = new Inventory(itemList2);
	}

	@Test
	void cloneTest()
	{
		inventoryClone = inventory.clone();
		Assertions.assertEquals(inventoryClone.getItemArrayList().get(0).getItemName(), inventory.getItemArrayList().get(0).getItemName());
		Assertions.assertEquals(inventoryClone.getItemArrayList().get(0).getQuantity(), inventory.getItemArrayList().get(0).getQuantity());
	}

	@Test
	void useItemTest() throws InventoryEmpty
	{
		inventory.useItems(inventoryUsed);
		// The matching item drops from 50 by the 10 in inventoryUsed, leaving 40; 10 is not above
		// 50, so no InventoryEmpty is thrown.
		Assertions.assertEquals(40, inventory.getItemArrayList().get(0).getQuantity());
	}
}
