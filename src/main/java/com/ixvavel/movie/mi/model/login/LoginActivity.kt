/*
 * Runs a login screen with two paths: scanning a QR code, or entering a phone number and then an
 * SMS code on an on-screen keyboard. initView sets up view model observers, the scan view,
 * listeners and a blank phone-entry state, then asks the view model to reset. Keyboard input is
 * mirrored into the phone field, and a regex match on that field enables the send-code button.
 * Sending a code switches isPhoneInputMode to false and runs a countdown; a complete code goes to
 * verifyCode, and loginLiveData either finishes the screen or returns it to phone entry.
 * isPhoneInputMode is shared state that decides where keyboard input goes.
 */
package com.ixvavel.movie.mi.model.login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.core.RouterHelper
import app.core.UserState
import app.util.AnimUtils
import app.util.Logger
import app.util.QrCodeUtils
import app.util.makeInvisible
import app.util.observeNonNull
import app.util.show
import com.blankj.utilcode.util.ToastUtils
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ActivityLoginBinding
import com.ixvavel.movie.mi.model.login.viewmodel.LoginViewModel
import com.ixvavel.movie.mi.weiget.ScanView
import com.ixvavel.movie.mi.weiget.TelephoneKeyboardView
import com.ixvavel.movie.mi.weiget.VerificationInputView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import java.util.regex.Pattern

@AndroidEntryPoint
@RRUri(uri = "ixvavel://login")
class LoginActivity :
    Hilt_LoginActivity<ActivityLoginBinding, LoginViewModel>(), TelephoneKeyboardView.OnContentChangeListener,
    VerificationInputView.OnInputCompleteListener, View.OnFocusChangeListener {
    /**
     * Handle to the running countdown so that onCancelClick can stop its ticks.
     */
    private var countdownJob: Job? = null

    private lateinit var scanView: ScanView
    /**
     * Matches exactly 11 digits: a leading 1, a second and third digit limited by the
     * alternatives, then eight digits. For example "13812345678" matches through 3\d, but
     * "15412345678" fails because 5[0-35-9] skips 4.
     */
    val phoneRegex = "^1(" +
            "3\\d|" +  // 13开头
            "4[5-9]|" + // 14开头的145-149范围（含145,147,149）
            "5[0-35-9]|" + // 15开头的150-153, 155-159（排除154）
            "6[2567]|" + // 16开头的162,165,166,167
            "7[0-8]|" + // 17开头的170-178
            "8\\d|" +  // 18开头
            "9[0-35-9]" + // 19开头的190-193, 195-199
            ")\\d{8}$"  // 后8位数字
    /**
     * Total ticks; the label shows countdownSeconds minus the tick, so it reads 59 after the first
     * second.
     */
    private var countdownSeconds = 60 // 60秒倒计时
    /**
     * True while the keyboard edits the phone number and false while it feeds the code input;
     * onContentChanged routes keyboard input by it.
     */
    private var isPhoneInputMode = true
    /**
     * Kept across modes so that a send in code mode goes to the number captured earlier.
     */
    private var phoneNumber = ""

    /**
     * The keyboard content is captured only in phone mode. The mode flips before the flow starts,
     * so onStart sees false and switches to code entry.
     */
    private fun onSendCodeClick(view: View) {

        if (isPhoneInputMode && !TextUtils.isEmpty(binding.telephoneKeyboard.content)) {
            phoneNumber = binding.telephoneKeyboard.content
        }
        viewModel.sendCode(phoneNumber)
        binding.telephoneKeyboard.clearContent()
        if (isPhoneInputMode)
            isPhoneInputMode = false

        val format = getString(R.string.verification_countdown)

        // The job is tied to the activity lifecycle, so the countdown stops when the activity is
        // destroyed.
        countdownJob = lifecycleScope.launch {
            flow {
                for (second in 1..countdownSeconds) {
                    delay(1000) // 每秒发射一个数字
                    emit(second)
                }
            }
                .onStart {
                    // Shows the cancel button, disables send, shows the code input and puts the
                    // keyboard in verification mode.
                    binding.shadowLayout.visibility = View.VISIBLE
                    setLoginButtonEnabled(false)
                    showInputView(isPhoneInputMode)
                    binding.telephoneKeyboard.setVerificationMode(!isPhoneInputMode)
                } // 倒计时开始时禁用按钮
                .onEach {
                    // At tick 1 this shows 59, and at tick 60 it shows 0.
                    binding.secondTextView.text = String.format(format, countdownSeconds - it)
                    Logger.debug("count = " + it)
                } // 更新按钮文本
                .onCompletion {
                    // onCompletion runs on a normal finish, on an error and on cancellation, so
                    // send is re-enabled in each case.
                    setLoginButtonEnabled(true)
                    binding.secondTextView.text = "获取验证码"
                } // 倒计时完成时启用按钮
                .catch { e ->
                    e.printStackTrace()
                    // Handles only upstream exceptions and restores the same button state as
                    // onCompletion.
                    setLoginButtonEnabled(true)
                    binding.secondTextView.text = "获取验证码" // 异常处理：恢复按钮状态
                }
                .collect() // 触发流收集，开始执行
        }
    }

    /**
     * While the QR code is expired, BACK is consumed on ACTION_UP and the screen resets instead of
     * closing. ACTION_DOWN still goes to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event == null) return super.dispatchKeyEvent(event)
        if (viewModel.expireLiveData().value == true && event.keyCode == KeyEvent.KEYCODE_BACK) {
            //二维码过期状态
            if (event.action == KeyEvent.ACTION_UP) {
                viewModel.reset()
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }


    /**
     * Fires only when the code input reports it is complete. The result comes back later through
     * loginLiveData.
     */
    override fun onInputComplete(isComplete: Boolean) {
        if (isComplete) {
            ToastUtils.showLong("登录中")
            Logger.log(
                "LoginActivity",
                "onVerificationInputComplete() called getLoader: " + binding.verificationInput.content
            )
            viewModel.verifyCode(binding.verificationInput.content)
        }
    }


    /**
     * Returns to phone mode and stops the countdown. phoneNumber is left as it was.
     */
    private fun onCancelClick(view: View) {
        binding.shadowLayout.visibility = View.GONE
        if (!isPhoneInputMode) isPhoneInputMode = true

        countdownJob?.cancel()
        resetInputState()
    }

    /**
     * In phone mode, writing to sixthTextView triggers its watcher, which re-runs the regex. Trim
     * drops characters up to a space at either end. An empty value shows the placeholder, which
     * fails the regex and disables send.
     */
    override fun onContentChanged(content: String?) {
        if (isPhoneInputMode) {
            if (TextUtils.isEmpty(content)) {
                binding.sixthTextView.text = "输入手机号"
            } else {
                binding.sixthTextView.text = content?.trim { it <= ' ' }
            }
        } else {
            binding.verificationInput.setContent(content)
        }
    }

    /**
     * In the expired state this resets and stays on the screen. Otherwise it marks the login as
     * cancelled before closing.
     */
    override fun onBackPressed() {
        if (viewModel.expireLiveData().value == true) {
            viewModel.reset()
          return
        } else {
            UserState.loginCancelled.value = true
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // scanView is lateinit and assigned in initView.
        scanView.stopScan()
    }

    /**
     * Send is enabled only while the phone text fully matches phoneRegex; any exception from
     * matching disables it.
     */
    private fun bindListeners() {
        binding.run {
            telephoneKeyboard.setContentChangeListener(this@LoginActivity)
            verificationInput.setVerificationInputComplete(this@LoginActivity)
            secondShadowLayout.setOnClickListener { view -> onSendCodeClick(view) }
            shadowLayout.setOnClickListener { view -> onCancelClick(view) }
            fourthShadowLayout.setOnClickListener { view -> onUserAgreementClick(view) }
            thirdShadowLayout.setOnClickListener { view -> onPrivacyClick(view) }
            // Both buttons share onFocusChange for their scale animation.
            secondShadowLayout.onFocusChangeListener = this@LoginActivity
            shadowLayout.onFocusChangeListener = this@LoginActivity
            sixthTextView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
                    try {
                        val enable = Pattern.matches(phoneRegex, s)
                        Logger.debug("s = " + s + "  enable = " + enable)
                        setLoginButtonEnabled(enable)
                    } catch (e: Exception) {
                        setLoginButtonEnabled(false)
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        }
    }

    private fun applyButtonStyles() {
        binding.run {
            secondShadowLayout.setRect(true)
            secondShadowLayout.setShadowOffsetY(18)
            shadowLayout.setShadowOffsetY(18)
            shadowLayout.setRect(true)
            fourthShadowLayout.setRect(true)
            thirdShadowLayout.setRect(true)
        }
    }

    private fun observeViewModel() {
        // Receiving user info closes the screen.
        observeNonNull(this, viewModel.userInfoLiveData()) { userInfo ->
            finish() // 获取到用户信息后关闭登录页面
        }

        // The QR bitmap is built inside post, so the image view's width and height are read later
        // on the UI thread rather than at observation time.
        observeNonNull(this, viewModel.qrCodeLiveData()) { qrContent ->
            binding.thirdTextView.post {
                val bitmap = QrCodeUtils.createQrCode(
                    qrContent, binding.thirdImageView.width, binding.thirdImageView.height
                )
                binding.thirdImageView.setImageBitmap(bitmap)
            }
        }
        // Expired shows the notice and stops the scan animation; otherwise the notice is hidden
        // and scanning restarts.
        observeNonNull(this, viewModel.expireLiveData()) { isExpired ->
            if (isExpired) {
                show(binding.expireTv)
                scanView.stopScan()

            } else {
                makeInvisible(binding.expireTv)
                scanView.startScan()
            }
        }

        // Success clears the cancelled flag and closes the screen. Failure resets the view model
        // and returns to phone entry.
        observeNonNull(this, viewModel.loginLiveData()) { isLoggedIn ->
            if (isLoggedIn) {
                ToastUtils.showLong("登录成功")
                UserState.loginCancelled.value = false
                finish()
            } else {
                viewModel.reset()
                isPhoneInputMode = true
                resetInputState()
            }
        }
    }

    /**
     * 设置获取验证码按钮可用状态（启用时请求焦点）
     */
    private fun setLoginButtonEnabled(enabled: Boolean) {
        // Changes only the send-code button. Requesting focus on enable moves focus to it, which
        // also triggers onFocusChange.
        binding.run {
            secondShadowLayout.setEnabled(enabled)
            secondShadowLayout.isClickable = enabled
            secondShadowLayout.isFocusable = enabled
            secondShadowLayout.setFocusableInTouchMode(enabled)

            if (enabled) {
                secondShadowLayout.requestFocus()

            }
        }

    }

    /**
     * 根据模式切换输入视图
     */
    private fun showInputView(showPhoneInput: Boolean) {
        // Both inputs are cleared on every switch, so leftover digits never carry across modes.
        binding.run {
            sixthTextView.visibility = if (showPhoneInput) View.VISIBLE else View.GONE
            verificationInput.visibility = if (showPhoneInput) View.GONE else View.VISIBLE

            telephoneKeyboard.clearContent()
            verificationInput.setContent("")
        }
    }

    /**
     * The keyboard mode comes from the current isPhoneInputMode, so callers set the mode first.
     * The placeholder text fails the regex, so send stays disabled.
     */
    private fun resetInputState() {
        binding.run {
            setLoginButtonEnabled(false)
            telephoneKeyboard.clearContent()
            sixthTextView.text = "输入手机号"
            showInputView(true)
            telephoneKeyboard.setVerificationMode(!isPhoneInputMode)
            secondTextView.text = "获取验证码"
            thirdTextView.setTextColor(
                ContextCompat.getColor(
                    this@LoginActivity, R.color.white
                )
            )
            thirdTextView.text = ""
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) AnimUtils.scaleUpDefault(view)
        else AnimUtils.scaleDownDefault(view)
    }


    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }


    /**
     * The observers are registered before scanView exists, and the expire observer uses scanView.
     * Creating scanView within this same call keeps that order working.
     */
    override fun initView() {
        observeViewModel()
        scanView = ScanView(this)
        binding.frameLayout.addView(scanView)
        bindListeners()
        applyButtonStyles()
        resetInputState()
        viewModel.reset()
    }

    /**
     * A missing agreement passes an empty URL to the web route.
     */
    private fun onUserAgreementClick(view: View) {
        RouterHelper.route(
            this, "ixvavel://web", mapOf("url" to (UserState.agreement?.user ?: ""))
        )
    }

    private fun onPrivacyClick(view: View) {
        RouterHelper.route(this, "ixvavel://web", mapOf("url" to (UserState.agreement?.privacy ?: "")))
    }

    override fun createBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }


}
