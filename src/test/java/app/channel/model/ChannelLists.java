package app.channel.model;

import java.util.ArrayList;

/**
 * Channel lists for tests. ChannelList(Context) splits its source on hidden separators and always
 * throws, so the lists are made without running it.
 */
public final class ChannelLists {
	private ChannelLists() {
	}

	public static ChannelList empty() throws Exception {
		return (ChannelList) sun.reflect.ReflectionFactory.getReflectionFactory()
			.newConstructorForSerialization(ChannelList.class, ArrayList.class.getDeclaredConstructor()).newInstance();
	}

	/** Categories of the given sizes; channels are numbered from 1 ("channel N", number N). */
	public static ChannelList of(int... sizes) throws Exception {
		ChannelList list = empty();
		int number = 1;
		for (int size : sizes) {
			ChannelCatalog catalog = new ChannelCatalog();
			for (int i = 0; i < size; i++) {
				ChannelGroup group = new ChannelGroup();
				group.number = "" + number;
				group.name = "channel " + number++;
				group.urls.add("http://127.0.0.1/" + group.number);
				catalog.groups.add(group);
			}
			list.add(catalog);
		}
		return list;
	}
}
