/*
 * Fills the guide's channel column with the channels of the category at
 * ControlPanel.categoryIndex. The panel's static indices are read again on every count and bind.
 * Each row is styled by whether the keys are in this column, then handed to the plug-in layer. A
 * click on a row goes to the listener with the row's position.
 */
package app.player.controls;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.channel.model.ChannelGroup;
import app.channel.model.ChannelList;
import b.e.e.a;
import b.l.c.s.e;
import b.l.c.s.z;
import com.player.diyp2020.DanyProxy;
import com.player.diyp2020.R;

/** The channel column of the control panel: the channels of the category at ControlPanel.categoryIndex. */
public class TelecastAdapter extends e {

   public Context context;
   public ChannelList channels;
   public ItemList.ItemActionListener listener;

   public TelecastAdapter(Context context, ChannelList channels) {
      this.context = context;
      this.channels = channels;
   }

   /** The channel on a row of the column. */
   public ChannelGroup getChannel(int position) {
      // There is no bounds check here, so callers must keep position below a(), which counts the
      // same category's groups.
      return channels.get(ControlPanel.categoryIndex).groups.get(position);
   }

   @Override
   public int a() {
      // The count is zero when the category index is past the end of the list, so an empty or
      // shortened list shows an empty column instead of failing.
      return ControlPanel.categoryIndex < channels.size() ? channels.get(ControlPanel.categoryIndex).groups.size() : 0;
   }

   @Override
   public z a(ViewGroup parent, int viewType) {
      return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_telecast, parent, false));
   }

   @Override
   public void a(z holder, int position) {
      ViewHolder h = (ViewHolder) holder;
      h.nameView.setText(getChannel(position).name);
      // Mode 1 means the keys are in this column, so the chosen channel gets the highlight
      // background. In any other mode, only its text colour marks it.
      if (ControlPanel.mode == 1) {
         h.nameView.setTextColor(a.a(context, R.color.color004b));
         if (position == ControlPanel.channelIndex) {
            h.a_3.setBackground(a.c(context, R.drawable.draw0063));
         } else {
            h.a_3.setBackground(new ColorDrawable(0));
         }
      } else {
         h.a_3.setBackground(new ColorDrawable(0));
         if (position == ControlPanel.channelIndex) {
            h.nameView.setTextColor(a.a(context, R.color.color0047));
         } else {
            h.nameView.setTextColor(a.a(context, R.color.color004b));
         }
      }
      // This runs after the default styling, so a plug-in sees the finished row and may change it.
      DanyProxy.updateTelecast(this, h, position);
      h.a_3.setOnClickListener(v -> onItemClick(position, v));
   }

   public void onItemClick(int position, View view) {
      if (listener != null)
         listener.onItemAction(view, position);
   }

   public static class ViewHolder extends z {

      public TextView nameView;

      public ViewHolder(View itemView) {
         super(itemView);
         this.nameView = itemView.findViewById(R.id.id013d);
         // Unit 0 is pixels, which matches Dimens. If Dimens has not been built yet, the text size
         // and row height are both zero.
         this.nameView.setTextSize(0, Dimens.textSize);
         ViewGroup.LayoutParams params = itemView.getLayoutParams();
         params.height = Dimens.listRowHeight;
         itemView.setLayoutParams(params);
      }
   }
}
