package com.xm.interaction.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * One 4D wallpaper item (its files live under {@code unnamed.ItemStore.getItemDir}): the downloaded asset and the
 * scene config the Unity player loads.
 */
public class Wp3DItemData implements Cloneable {
    public Asset asset = new Asset();
    public CompositeData composite_data = new CompositeData();

    public static class Asset {
        public String url = "";
    }

    public static class CompositeData {
        public String root_path = "";
        public Config config = new Config();
    }

    public static class Config {
        public String backgroundPath = "";
        public List<String> iconPaths;
        public boolean openAudio;
        public String idleImagePath = "";
        public String dragImagePath = "";
    }

    /** A deep copy: the editors change the copy's config, not the listed item's. */
    @Override
    public Wp3DItemData clone() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), Wp3DItemData.class);
    }
}
