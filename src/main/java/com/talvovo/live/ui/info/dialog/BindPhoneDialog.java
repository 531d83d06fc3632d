/*
 * Shows a dialog in which the user picks a country calling code, enters a phone number, requests a
 * verification code and then binds the number with that code. Clicks build request beans from the
 * selected calling code plus the trimmed phone input and hand them to the presenter. Results come
 * back through the BindPhoneView callbacks. Meanwhile a reCAPTCHA tasks client is fetched and run
 * in the background, and the token it yields is attached to later send-code requests. A 60-second
 * countdown after each send, together with text watchers on both inputs, decides when the send and
 * OK buttons are enabled.
 */
package com.talvovo.live.ui.info.dialog;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.talvovo.baselib.BaseApp;
import com.talvovo.baselib.mvpframe.BaseFrameDialogFragment;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.adapter.BindPhoneAdapter;
import com.talvovo.live.bean.CountryCallingCodeListBean;
import com.talvovo.live.bean.CountryCallingCodeResponse;
import com.talvovo.live.bean.ToBindPhoneRequest;
import com.talvovo.live.bean.ToBindPhoneResponse;
import com.talvovo.live.bean.VerificationCodeRequest;
import com.talvovo.live.bean.VerificationCodeResponse;
import com.talvovo.live.databinding.DialogBindPhoneBinding;
import com.talvovo.live.dialog.BindPhoneSpinner;

public class BindPhoneDialog extends BaseFrameDialogFragment<BindPhonePresenter, BindPhoneModel, DialogBindPhoneBinding> implements BindPhoneContract.BindPhoneView {
    /**
     * Set through the one-argument constructor; without it onViewCreated closes the dialog, so
     * the click handlers read it without a null check.
     */
    private CountryCallingCodeResponse countryCodeResponse = null;
    /**
     * Drops by one on each send-code failure with state 24. The constructor replaces it with the
     * server's recaptchaFailTimes, and the dialog closes when a decrement lands on exactly 0. For
     * example, starting at 3, the third such failure leaves 0 and dismisses.
     */
    private int remainingRetries = 3;

    /**
     * Null until Recaptcha.getTasksClient succeeds. Once it is set, later inits skip the fetch and
     * only run a new task.
     */
    @Nullable
    private RecaptchaTasksClient recaptchaClient = null;
    /**
     * The latest reCAPTCHA token, null until a task succeeds. A send-code request reads it at
     * click time, so it carries whatever the previous task stored.
     */
    private String recaptchaToken = null;

    /**
     * True while the 60-second countdown runs; the phone watcher reads it so typing cannot
     * re-enable send during the countdown.
     */
    private boolean countdownRunning = false;

    public BindPhoneDialog() {
    }

    /**
     * Reads the retry budget straight from the response, so the argument must not be null.
     */
    public BindPhoneDialog(CountryCallingCodeResponse countryCodeResponse) {
        this.countryCodeResponse = countryCodeResponse;
        remainingRetries = countryCodeResponse.recaptchaFailTimes;
    }

    /**
     * Recaptcha执行验证
     */
    private void executeRecaptchaTask() {
        // Does nothing without a client. Runs the action "rechargeBindPhone", the same action
        // string sent in the verification-code request. The listeners are scoped to the activity.
        if (recaptchaClient != null) {
            recaptchaClient.executeTask(RecaptchaAction.custom("rechargeBindPhone"))
                    .addOnSuccessListener(getActivity(), this::setRecaptchaToken)
                    .addOnFailureListener(getActivity(), BindPhoneDialog::onRecaptchaTaskFailure);
        }
    }

    /**
     * 发送验证码后开始倒计时
     */
    private void startSendCodeCountdown() {
        // Greys out and disables send before the animation starts, and sets countdownRunning so
        // the phone watcher will not re-enable it.
        binding.sendCodeText.setBackgroundResource(R.drawable.bg_send_code_gray);
        binding.sendCodeText.setEnabled(false);
        countdownRunning = true;

        // Counts 60 down to 0 linearly over 60 000 ms, so the value drops by about one per second.
        ValueAnimator animator = ValueAnimator.ofInt(60, 0);
        animator.setDuration(60 * 1000);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(this::onCountdownUpdate);

        animator.start();
    }

    private void startRecaptchaInit() {
        // Runs on the calling (main) thread. The result arrives through the Task listeners, not
        // through a return value.
        initRecaptchaClient();
    }

    /**
     * Runs on every animation frame, so the same second may be written several times. For example,
     * 30 s after the start the button reads "30s". At 0 the text is replaced by the send string,
     * the red background comes back, the button is re-enabled and countdownRunning is cleared.
     */
    private void onCountdownUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        binding.sendCodeText.setText(value + "s");

        if (value == 0) {
            countdownRunning = false;
            binding.sendCodeText.setBackgroundResource(R.drawable.bg_send_code_red);
            binding.sendCodeText.setText(R.string.send);
            binding.sendCodeText.setEnabled(true);
        }
    }

    private void setRecaptchaToken(String newToken) {
        recaptchaToken = newToken;
    }

    /**
     * Stores the fetched client and runs a task at once, so the first token request follows the
     * fetch without another call.
     */
    private void setRecaptchaClient(RecaptchaTasksClient client) {
        recaptchaClient = client;
        executeRecaptchaTask();
    }

    private static void onRecaptchaClientFailure(Exception exception) {
    }

    private static void onRecaptchaTaskFailure(Exception exception) {
    }

    /**
     * The first call fetches the client asynchronously and runs a task when the fetch succeeds.
     * Later calls reuse the client and only run a new task, so each send tap asks for a fresh
     * token.
     */
    private void initRecaptchaClient() {
        if (recaptchaClient == null) {
            Recaptcha.getTasksClient(BaseApp.getApp(), "YOUR_RECAPTCHA_SITE_KEY")
                    .addOnSuccessListener(requireActivity(), this::setRecaptchaClient)
                    .addOnFailureListener(requireActivity(), BindPhoneDialog::onRecaptchaClientFailure);
        } else {
            executeRecaptchaTask();
        }
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * Shows the progress bar; both send-code callbacks hide it again. The reCAPTCHA task started
     * here is asynchronous, so this request carries the token from an earlier task, or null. The
     * number is calling code, a space, then the trimmed input: callingCode 44 and input " 7700 900
     * " give "44 7700 900", because trim only strips the ends.
     */
    private void onSendCodeClicked(View v) {
        binding.progressBar.setVisibility(View.VISIBLE);

        startRecaptchaInit();

        String phoneNumber = countryCodeResponse.currCountryCallingCode.callingCode + " " + binding.phoneInput.getText().toString().trim();
        presenter.sendVerificationCode(new VerificationCodeRequest(phoneNumber, 1, recaptchaToken, "rechargeBindPhone"));
    }

    /**
     * Builds the number exactly as the send request does, so both calls name the same number while
     * the country and the input stay unchanged. The code is trimmed too.
     */
    private void onBindClicked(View v) {
        String phoneNumber = countryCodeResponse.currCountryCallingCode.callingCode + " " + binding.phoneInput.getText().toString().trim();
        presenter.bindPhone(new ToBindPhoneRequest(phoneNumber, binding.codeInput.getText().toString().trim()));
    }

    /**
     * OK stays grey and disabled until both inputs have text. The check does not trim, so a field
     * holding only spaces counts as filled.
     */
    private void updateButtonStates() {
        if (TextUtils.isEmpty(binding.codeInput.getText().toString()) || TextUtils.isEmpty(binding.phoneInput.getText().toString())) {
            binding.okButton.setBackgroundResource(R.drawable.bg_send_code_gray);
            binding.okButton.setEnabled(false);
        } else {
            binding.okButton.setEnabled(true);
            binding.okButton.setBackgroundResource(R.drawable.bg_send_code_red);
        }
    }

    @Override
    protected DialogBindPhoneBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogBindPhoneBinding.inflate(inflater, container, false);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
    }

    /**
     * Hides the progress bar and starts the countdown, which keeps send disabled for 60 seconds.
     */
    @Override
    public void onVerificationCodeSent(VerificationCodeResponse response) {
        binding.progressBar.setVisibility(View.GONE);
        startSendCodeCountdown();
    }

    /**
     * State 10 starts the countdown as a success would. 85 shows the code-limit toast. 24 spends
     * one retry. Any other state shows the generic network-error toast. For 24 with 2 retries
     * left, the first failure leaves 1 and shows please_try_again; the next leaves 0, shows the
     * network-error text and dismisses.
     */
    @Override
    public void onSendCodeError(int state) {
        if (state == 10) {
            startSendCodeCountdown();
        } else if (state == 85) {
            ToastUtils.show(getContext(), R.string.code_limit);
        } else if (state == 24) {
            remainingRetries--;
            ToastUtils.show(getContext(), remainingRetries > 0 ? R.string.please_try_again : R.string.network_error_click_again);

            if (remainingRetries == 0) {
                dismiss();
            }
        } else {
            ToastUtils.show(getContext(), R.string.network_error_click_again);
        }

        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Shows a toast and closes; the response payload is not read.
     */
    @Override
    public void onBindPhoneSuccess(ToBindPhoneResponse response) {
        ToastUtils.show(requireContext(), R.string.Phone_number_successfully_linked);
        dismiss();
    }

    /**
     * State 39 shows the incorrect-code toast and any other state shows the network-error toast.
     * The dialog stays open either way, so the user can try again.
     */
    @Override
    public void onBindPhoneError(int state) {
        if (state == 39) {
            ToastUtils.show(requireContext(), R.string.Incorrect_verification_code);
        } else {
            ToastUtils.show(requireContext(), R.string.network_error_click_again);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system (when the phone turns, say), the dialog has lost its response.
        // It closes, and the Me tab, recreated too, asks the server again.
        if (countryCodeResponse == null) {
            dismiss();
            return;
        }
        // Starts fetching the client once the dialog is attached, so a token may already exist by the
        // time the user taps send.
        startRecaptchaInit();

        // Back presses and outside taps no longer close the dialog; only the close button, a
        // successful bind or running out of retries do.
        setCancelable(false);

        BindPhoneSpinner spinner = binding.countrySpinner;

        binding.countrySpinner.setWindow((ViewGroup) getDialog().getWindow().getDecorView());

        BindPhoneAdapter adapter = new BindPhoneAdapter();
        adapter.setData(countryCodeResponse.countryCallingCodeList);

        spinner.setSpinnerAdapter(adapter);

        // Preselects the first entry whose countryCode matches the current calling code. If none
        // matches, the spinner keeps its default selection.
        for (int i = 0; i < countryCodeResponse.countryCallingCodeList.size(); i++) {
            CountryCallingCodeListBean data = countryCodeResponse.countryCallingCodeList.get(i);

            if (data.countryCode.equals(countryCodeResponse.currCountryCallingCode.countryCode)) {
                binding.countrySpinner.setSelection(i);
                break;
            }
        }

        spinner.setPopBackground(R.drawable.bg_spinner_pop);
        spinner.setOnItemSelectedListener(new BindPhoneSpinner.ItemSelectedListener() {
            @Override
            public void onItemSelected(BindPhoneSpinner parent, View view, int position) {
                // Highlights the chosen row and writes it back into currCountryCallingCode, which
                // both click handlers read when they build the number. This changes the response
                // object the constructor received.
                adapter.setSelectedPosition2(position);

                CountryCallingCodeListBean data = countryCodeResponse.countryCallingCodeList.get(position);
                countryCodeResponse.currCountryCallingCode = data;
            }

            @Override
            public void onPopDismissed(BindPhoneSpinner parent) {
            }
        });

        spinner.setOnShowPopListener(new BindPhoneSpinner.PopListener() {
            @Override
            public void onShow(BindPhoneSpinner parent) {
                spinner.setBackgroundResource(R.drawable.bg_spinner_show);
            }

            @Override
            public void onDismiss(BindPhoneSpinner parent) {
                spinner.setBackgroundResource(R.drawable.bg_spinner_dismiss);
            }
        });

        spinner.setPopHeight(400);

        // Any change to the code input re-checks the OK button.
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateButtonStates();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The send button needs at least 5 characters of phone input and no running
                // countdown; otherwise it is grey and disabled.
                if (charSequence.length() < 5 || countdownRunning) {
                    binding.sendCodeText.setBackgroundResource(R.drawable.bg_send_code_gray);
                    binding.sendCodeText.setEnabled(false);
                } else {
                    binding.sendCodeText.setBackgroundResource(R.drawable.bg_send_code_red);
                    binding.sendCodeText.setEnabled(true);
                }

                // Phone text also decides the OK state, so both watchers end in
                // updateButtonStates.
                updateButtonStates();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.sendCodeText.setOnClickListener(this::onSendCodeClicked);
        binding.closeButton.setOnClickListener(this::onCancelClicked);
        binding.okButton.setOnClickListener(this::onBindClicked);
    }
}
