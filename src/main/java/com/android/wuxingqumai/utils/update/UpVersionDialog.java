/*
 * Shows an app-update prompt as a DialogFragment. On view creation it checks connectivity, then
 * requests the version endpoint through HttpUtils.get with a DownloadCallback. The parsed
 * UpVersion replaces any one passed to newInstance and fills the name and content views, or the
 * dialog closes when the server reports nothing newer. Pressing the confirm button starts
 * DownloadService with that UpVersion's download URL. A host activity may implement
 * OnUpVersionListener, which is held while attached and cleared on detach.
 */
package com.android.wuxingqumai.utils.update;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;

import okhttp3.Call;

/**
 * <p/>
 * Activities containing this fragment MUST implement the {@link UpVersionDialog.OnUpVersionListener}
 * interface to handle interaction events.
 */
public class UpVersionDialog extends DialogFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private OnUpVersionListener mListener;
    private UpVersion upVersion;
    private TextView tv_version_name;
    private TextView tv_version_content;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment UpVersionDialog.
     */
    public static UpVersionDialog newInstance(UpVersion param1) {
        // The UpVersion goes into the arguments bundle as a Serializable so a recreated fragment
        // gets the same data; onCreate reads it back.
        UpVersionDialog fragment = new UpVersionDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public UpVersionDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            upVersion = (UpVersion) getArguments().getSerializable(ARG_PARAM1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These window calls go through getDialog(), so the fragment must be shown as a dialog,
        // not embedded as a plain fragment.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//取消标题
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 透明背景
        // Back presses and outside taps cannot close it; only the buttons or the network results
        // below dismiss it.
        setCancelable(false);
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.dialog_fragment_up_version, container, false);
        tv_version_name = (TextView) inflate.findViewById(R.id.tv_version_name);
        tv_version_content = (TextView) inflate.findViewById(R.id.tv_version_content);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(this);
        inflate.findViewById(R.id.tv_yes).setOnClickListener(this);

        // Without a connection no request is sent, and the dialog is dismissed right after the
        // toast.
        if (ObjectUtils.isNetworkConnected(getActivity())) {
            Update();
        } else {
            ObjectUtils.toast(getActivity(), "网络异常~~");
            getDialog().dismiss();
        }

        return inflate;
    }


    public void onButtonPressed(String uri) {
        if (mListener != null) {
            mListener.onUpVersion(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, which
        // onButtonPressed checks before calling it.
        if (context instanceof OnUpVersionListener) {
            mListener = (OnUpVersionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                getDialog().dismiss();
                break;
            case R.id.tv_yes:
                ObjectUtils.toast(getActivity(), "正在检测最新版本...");
                // upVersion is null only if no argument was passed and no response has arrived
                // yet; the toast still shows, but nothing downloads and the dialog stays open.
                if (upVersion != null) {
                    startDownloadApk();
                    getDialog().dismiss();
                }
                break;
        }
    }


    private void Update() {
        String address = "https://www.update-host.example/api/goods/version";
        MyLog.e("地址", address);
        HttpUtils.get(address, null, null, new DownloadCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The reply can arrive after the fragment is detached or its dialog is gone, so
                // both are checked before touching the UI.
                if (getActivity() == null || getDialog() == null) {
                    return;
                }
                ObjectUtils.toast(getActivity(), "网络异常~~");
                getDialog().dismiss();
            }

            @Override
            public void onResponse(UpVersion response, int id) {
                if (getActivity() == null || getDialog() == null) {
                    return;
                }
                upVersion = response;
                if (response.getCode() == 0) {
                    // The data name is parsed as an integer and compared with the installed
                    // version code; e.g. code 5 against name "6" shows the new version, while "5"
                    // or lower closes the dialog. A non-numeric name makes parseInt throw.
                    if (ObjectUtils.getVersionCode(getActivity()) < Integer.parseInt(response.getData().getName())) {
                        tv_version_content.setText(response.getData().getContent());
                        tv_version_name.setText("V(" + response.getData().getVersion() + ")");

                    } else {
                        ObjectUtils.toast(getActivity(), "已经是最新版本");
                        getDialog().dismiss();

                    }
                } else {
                    // Any non-zero code is reported the same way as having no newer version.
                    ObjectUtils.toast(getActivity(), "已经是最新版本");
                    getDialog().dismiss();

                }
            }
        });
    }

    private void startDownloadApk() {
        Intent mIntent = new Intent(getActivity().getApplicationContext(), DownloadService.class);
        // upVersion.getData() must be non-null here; the URL travels in the extra keyed "update".
        mIntent.putExtra("update", upVersion.getData().getDown_url());
        Log.e("version_url", " upVersion.version_url");
        getActivity().startService(mIntent);
        ObjectUtils.toast(getActivity(), "正在下载，请在通知栏查看下载进度");
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnUpVersionListener {
        void onUpVersion(String uri);
    }
}
