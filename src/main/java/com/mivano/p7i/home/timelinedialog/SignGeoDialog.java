/*
 * Shows a non-cancelable dialog that lists SignGeoItems and moves through them one at a time using
 * SignGeoAdapter. show must be called first: it builds the adapter and dialog and stores the list
 * that every other method reads. Each time the adapter reports a signed row, the next item is
 * marked current and redrawn. After the last row, the finish button appears with a bounce, the
 * success listener fires and the title changes; the button then dismisses the dialog.
 */
package com.mivano.p7i.home.timelinedialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.home.R;

import java.util.List;

public class SignGeoDialog {
    private Context context;
    private AlertDialog dialog;
    private RecyclerView recyclerView;
    private SignGeoAdapter adapter;
    private Button finishButton;
    private List<SignGeoItem> items;
    private SignSuccessListener successListener;

    public SignGeoDialog(Context context){
        this.context = context;
    }
    public void show(List<SignGeoItem> items){
        adapter = new SignGeoAdapter();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_geo_layout,null);
        dialog = new MyAlertDialog(context).setTitle("正在当前所在地域进行签到...")
                .setView(view).create();
        recyclerView = view.findViewById(R.id.recyclerView);
        finishButton = view.findViewById(R.id.btn_finish);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The same list object goes to the adapter, so flag changes made here are seen on the next
        // rebind.
        this.items = items;
        adapter.setNewInstance(items);
        adapter.setOnItemSignedListener(new SignGeoAdapter.OnItemSignedListener() {
            @Override
            public void onItemSigned(int position) {
                // With three items, a report for position 2 gives next 3, which equals the size
                // and ends the sequence.
                int next = position + 1;
                if(next == items.size()){
                    finishButton.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.Bounce).duration(700).playOn(finishButton);
                    if(successListener!=null){
						successListener.success();
					}
					dialog.setTitle("签到完成");
                    return;
                }

                items.get(next).setCurrent(true);
                adapter.notifyItemChanged(next);
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dialog.dismiss();
            }
        });


        // Back presses and outside taps do nothing, so only the finish button or dismiss2 closes
        // the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }
    public void dismiss2(){
        dialog.dismiss();
    }

	/**
	 * Clears loading and sets current on the first row, so its rebind posts the zero-delay finish
	 * that starts the chain. It needs show to have run and a non-empty list.
	 */
	public void startFirstLoading(){
		items.get(0).setLoading(false);
		items.get(0).setCurrent(true);
		adapter.notifyItemChanged(0);
	}

	public void setSuccessListener(SignSuccessListener successListener) {
		this.successListener = successListener;
	}

	/**
	 * Sets only the loading flag on rows 0 to 2, which makes them loop the loading animation; a
	 * list shorter than three makes get throw IndexOutOfBoundsException.
	 */
	public void markFirstThreeDone() {
    	items.get(0).setLoading(true);
    	items.get(1).setLoading(true);
    	items.get(2).setLoading(true);
    	adapter.notifyDataSetChanged();
	}

	public void markFirstDone() {
    	items.get(0).setLoading(true);
    	adapter.notifyItemChanged(0);
	}

	public interface SignSuccessListener{
		void success();
	}


}
