package app.player.controls;

import com.player.diyp2020.DanyProxy;

import java.util.ArrayList;

/** The categories of the settings menu. */
public class MenuGroupList extends ArrayList<MediaGroup> {

    /**
     * Builds the categories (the player's own and the plug-ins' settings) and puts the lines of the
     * channel being played in the first one.
     */
    public static MenuGroupList from(ArrayList<String> lines) {
        MenuGroupList categories = new MenuGroupList();
        DanyProxy.onMenuCreate(categories);
        if (!categories.isEmpty()) {
            categories.get(0).items.addAll(lines);
        }
        return categories;
    }
}
