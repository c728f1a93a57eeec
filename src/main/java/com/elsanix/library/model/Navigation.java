/*
 * Keeps a back-stack of items without duplicates. push either adds a new item on top or, if an
 * equal item is already held, drops everything above that item. get peeks at the top and pop
 * removes it, and both return null when the stack is empty. The list is created lazily on first
 * use.
 */
package com.elsanix.library.model;

import java.util.ArrayList;
import java.util.List;

public class Navigation<T> {
	
	private List<T> items;

	private List<T> getItems() {
		if (items == null) {
			items = new ArrayList<T>();
		}
		return items;
	}
	
	public void clear() {
		getItems().clear();
	}
	
	public T pop() {
		List<T> items = getItems();
		int size = items.size();
		T item = null;
		if (size > 0) {
			item = items.get(size - 1);
			// push never stores two equal items, so remove(item), which removes the first equal
			// element, removes this top one.
			items.remove(item);
		}
		return item;
	}
	
	public T get() {
		List<T> items = getItems();
		int size = items.size();
		T item = null;
		if (size > 0) {
			item = items.get(size - 1);
		}
		return item;
	}

	/**
	 * Example: on [A, B, C], push(B) leaves [A, B]; pushing B again changes nothing; push(C) then
	 * gives [A, B, C]. Null is ignored.
	 */
	public void push(T item) {
		if (item == null) {
			return;
		}
		List<T> items = getItems();
		int size = items.size();
		int existing = -1;
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				if (item.equals(items.get(i))) {
					existing = i;
					break;
				}
			}
			if (existing >= 0) {
				if (existing == size - 1) {
					// already on top
					return;
				}
				else {
					items.subList(existing + 1, size).clear();
					return;
				}
			}
		}
		items.add(item);
	}
	
}
