/*
 * Orders modules by ascending order value. The raw compare casts both arguments to Module.
 */
package com.ixdelin.mobile.appmaker.activities;

import com.ixdelin.mobile.appmaker.models.Module;

import java.util.Comparator;

class ModuleOrderComparator implements Comparator {
   final MainActivity mainActivity;

   ModuleOrderComparator(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public int compareOrder(Module first, Module second) {
      // For example, orders 2 and 5 give -3, so the module with order 2 sorts first.
      return first.getOrder() - second.getOrder();
   }

   public int compare(Object first, Object second) {
      return this.compareOrder((Module)first, (Module)second);
   }
}
