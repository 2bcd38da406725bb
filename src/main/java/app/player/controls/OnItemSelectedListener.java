package app.player.controls;

/** Told which item of a guide column was chosen. */
public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
