package com.xm.interaction.model;

/**
 * One 4D wallpaper item (its files live under {@code unnamed.ItemStore.getItemDir}).
 */
public class Wp3DItemData {
}
