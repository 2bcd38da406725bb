/*
 * Passes each drawn row of the channel list to the Diyp plugins.
 */
package com.player.diyp2020.hotfix;

import app.player.controls.TelecastAdapter;

import com.player.diyp2020.OkDiyp;

public class TelecastHotfix {
	private TelecastHotfix() {
	}

	/**
	 * 频道列表的一行绘制后，把该行的频道交给插件（台标等）
	 */
	public static void x0UpdateItem(TelecastAdapter adapter, TelecastAdapter.ViewHolder holder, int pos) {
		// The channel is looked up by position in the adapter and passed on with the row's holder.
		OkDiyp.getDiyp().updateTelecast(adapter.getChannel(pos), holder, pos);
	}
}
