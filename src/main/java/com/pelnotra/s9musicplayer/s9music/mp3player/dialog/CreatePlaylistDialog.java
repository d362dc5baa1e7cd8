/*
 * Shows a dialog for naming a new playlist. The constructor inflates the layout, sets it as the
 * dialog view and routes clicks on the OK and Cancel labels to this class's own onClick. A click
 * passes the typed name, or the cancel, to a CreatePlaylistListener if one is set; otherwise it
 * just cancels the dialog. The listener and the field are read at click time, so setListener may
 * be called any time before the user taps.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CustomView_EditTextRegular;

public class CreatePlaylistDialog extends AlertDialog implements View.OnClickListener {

    private CustomView_EditTextRegular nameField;
    private TextView okButton, cancelButton;
    private View contentView;
    private CreatePlaylistListener listener;

    public CreatePlaylistDialog(Context context) {
        super(context);
        // The layout is inflated with no parent because AlertDialog.setView attaches it to the
        // dialog's own container.
        contentView = LayoutInflater.from(context).inflate(R.layout.create_playlist_dialog_layout, null);
        setView(contentView);
        bindViews();
    }

    /**
     * Must run after contentView is inflated, because every lookup goes through it.
     */
    private void bindViews() {
        nameField = contentView.findViewById(R.id.et_name_album);
        cancelButton = contentView.findViewById(R.id.tv_cancel_dialog_create_name_album);
        okButton = contentView.findViewById(R.id.tv_ok_dialog_create_name_album);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Returns the custom field typed as a plain EditText, so callers can read or prefill the name.
     */
    public EditText getNameField() {
        return nameField;
    }

    public void setListener(CreatePlaylistListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With a listener set, closing the dialog is left to the listener.
        switch (view.getId()) {
            case R.id.tv_cancel_dialog_create_name_album:
                if (listener != null) {
                    listener.onCancel();
                    return;
                }
                break;
            case R.id.tv_ok_dialog_create_name_album:
                if (listener != null) {
                    listener.onConfirm(nameField.getText().toString());
                    return;
                }
                break;
            default:
                return;
        }
        // Reached only from the two known labels when no listener is set; any other view id
        // returns above without closing.
        cancel();
    }

}
