package app.player.controls;

/** A panel of lists whose current list can be moved to a row. */
public interface PlayerControls {
   /** Moves the current list's choice to the row, if the list has it. */
   void applyIndex(int index);
}
