/*
 * Shows each entry of a ChannelList as a row labelled with its catalogId, and marks the row whose
 * position equals the shared ControlPanel.categoryIndex. How the mark looks depends on
 * ControlPanel.mode. Mode 0 gives the marked row the draw0063 background. Any other mode gives it
 * color0047 text instead. Each row's a_3 view gets an OptionClickListener built from the adapter
 * and the row position. onItemClick passes a position on to the listener field when one is set.
 */
package app.player.controls;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.channel.model.ChannelList;
import b.e.e.a;
import b.l.c.s.e;
import b.l.c.s.z;
import com.player.diyp2020.R;

public class OptionAdapter extends e {

   public Context context;
   /**
    * The list behind the rows. a() reports its size, and the binder reads catalogId by position,
    * so every bound position must be below options.size().
    */
   public ChannelList options;
   /**
    * Null until assigned from outside. While it is null, onItemClick drops the selection.
    */
   public OnItemSelectedListener listener;

   public OptionAdapter(Context context, ChannelList options) {
      this.context = context;
      this.options = options;
   }

   @Override
   public int a() {
      return options.size();
   }

   @Override
   public z a(ViewGroup parent, int viewType) {
      return new OptionHolder(LayoutInflater.from(context).inflate(R.layout.layout0028, parent, false));
   }

   @Override
   public void a(z holder, int position) {
      OptionHolder h = (OptionHolder) holder;
      h.labelView.setText(options.get(position).catalogId);
      // Every path sets both the text colour and the background, so a row's look depends only on
      // the current mode and position. Example: with categoryIndex 2, mode 0 gives row 2 the
      // draw0063 background and all rows color004b text. Mode 1 gives all rows a transparent
      // background and row 2 color0047 text.
      if(ControlPanel.mode == 0) {
         h.labelView.setTextColor(a.a(context, R.color.color004b));
         if (position == ControlPanel.categoryIndex) {
            h.a_3.setBackground(a.c(context, R.drawable.draw0063));
         } else {
            h.a_3.setBackground(new ColorDrawable(0));
         }
      } else {
         h.a_3.setBackground(new ColorDrawable(0));
         if (position == ControlPanel.categoryIndex) {
            h.labelView.setTextColor(a.a(context, R.color.color0047));
         } else {
            h.labelView.setTextColor(a.a(context, R.color.color004b));
         }
      }
      // The position is captured when the row is bound, so a click reports the position from the
      // row's latest bind.
      h.a_3.setOnClickListener(new OptionClickListener(this,
              position));
   }

   public void onItemClick(int position, View view) {
      if (listener != null)
         listener.onItemSelected(position);
   }

   public static class OptionHolder extends z {

      public TextView labelView;

      /**
       * The text size is applied in raw pixels from Dimens.textSize, and the label's own height is
       * set to Dimens.listRowHeight, replacing whatever the inflated layout gave.
       */
      public OptionHolder(View itemView) {
         super(itemView);
         this.labelView = itemView.findViewById(R.id.id013b);
         this.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
         ViewGroup.LayoutParams params = this.labelView.getLayoutParams();
         params.height = Dimens.listRowHeight;
         this.labelView.setLayoutParams(params);
      }

   }

   private static String decodeOptionName(String text) {
      StringBuilder result = new StringBuilder();
      char[] chars = text.toCharArray();
      for (int i = 0; i < chars.length; ++i) {
         switch (i % 4) {
            case 0:
               result.append((char) (chars[i] ^ 0x5d137));
               break;
            case 1:
               result.append((char) (chars[i] ^ 0x5a33542c));
               break;
            case 2:
               result.append((char) (chars[i] ^ 0x3a02a2c6));
               break;
            default:
               result.append((char) (~chars[i]));
               break;
         }
      }
      return result.toString();
   }

   private static String decodeHolderText(String text) {
      StringBuilder result = new StringBuilder();
      char[] chars = text.toCharArray();
      for (int i = 0; i < chars.length; ++i) {
         switch (i % 4) {
            case 0:
               result.append((char) (chars[i] ^ 0x404c8));
               break;
            case 1:
               result.append((char) (chars[i] ^ 0x58633966));
               break;
            case 2:
               result.append((char) (chars[i] ^ 0x50fb0abe));
               break;
            default:
               result.append((char) (~chars[i]));
               break;
         }
      }
      return result.toString();
   }
}
