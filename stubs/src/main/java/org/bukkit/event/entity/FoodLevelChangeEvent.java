// Stand-in for the Bukkit API: a player's food level is about to drop.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
}
