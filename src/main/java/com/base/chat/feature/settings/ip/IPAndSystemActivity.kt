/*
 * Displays account, device, app and public-IP details, and tapping a row copies its value to the
 * clipboard. Everything except the IP is read synchronously in onCreate. The IP comes from
 * fetchChinaIp, an async JSON request that shows both location and address. If that request fails
 * or its body cannot be parsed, fetchIpAt tries the plain-text services in ipServices one after
 * another, using the currentIndex field to pick the next one.
 */
package com.base.chat.feature.settings.ip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chat.client.R
import com.base.chat.feature.settings.ip.entity.IpCn
import app.binding.ActivityUserInfoBinding
import app.download.UpdateChecker
import app.http.config.AppConfig
import app.ui.common.base.BaseActivity
import app.common.core.listener.ClickListener
import app.util.AppLog
import app.base.util.ToastUtils2
import core.net.http.HttpRequest
import core.net.http.callback.HttpCallback
import core.net.http.model.HttpResponse
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import java.util.Locale

class IPAndSystemActivity : BaseActivity<ActivityUserInfoBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.ip_system_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.titleBar.setTitle("IP 和 系统信息")
        binding.userNickText.text = AppConfig.getCurrUserNick()
        binding.userNickRow.setOnClickListener(object : ClickListener() {
            override fun onClick(view: View?) {
                ClipboardUtils.copyText(binding.userNickText.text)
                ToastUtils2.showToast("复制 " + binding.userNickText.text.toString() + " 成功")
            }
        })
        binding.userIdText.text = AppConfig.getCurrUserId().toString()
        binding.userIdRow.setOnClickListener(object : ClickListener() {
            override fun onClick(view: View?) {
                ClipboardUtils.copyText(binding.userIdText.text)
                ToastUtils2.showToast("复制 " + binding.userIdText.text.toString() + " 成功")
            }
        })

        binding.ipManufacturerText.text= DeviceUtils.getManufacturer()
        binding.ipModelText.text= DeviceUtils.getModel()
        binding.ipVersionNameText.text= DeviceUtils.getSDKVersionName()
        binding.ipVersionCodeText.text=DeviceUtils.getSDKVersionCode().toString()

        binding.appNameText.text= AppUtils.getAppName()
        // The version name is UpdateChecker's tag with a "v " prefix, while the version code comes
        // from the installed package.
        binding.appVersionNameText.text=String.format(Locale.getDefault(),"v %s",UpdateChecker.getVersionTag())
        binding.appVersionCodeText.text= AppUtils.getAppVersionCode().toString()


        fetchChinaIp()


        // Copies whatever is on screen at tap time, which stays the layout's initial text until
        // one of the IP requests succeeds.
        binding.userOutIpRow.setOnClickListener(object : ClickListener() {
            override fun onClick(view: View?) {
                ClipboardUtils.copyText(binding.userOutIpText.text)
                ToastUtils2.showToast("复制 " + binding.userOutIpText.text.toString() + " 成功")
            }
        })
    }


    // 尝试从多个服务获取公网IP
    var currentIndex = 0
    /**
     * Fallback order for fetchIpAt, which shows each response body unchanged, so every service
     * listed here must answer with the bare address.
     */
    private val ipServices: Array<String> = arrayOf(
        "https://icanhazip.com/",
        "https://ipecho.net/plain",
        "https://ipinfo.io/ip"
    )

    private fun fetchChinaIp() {
        val url = "https://myip.ipip.net/json"
        HttpRequest.get(url).enqueue(object : HttpCallback<String?> {
            override fun onError(response: HttpResponse<String?>?) {
                // Falls back to the plain-IP services on request error; onSuccess also falls back
                // when the body cannot be parsed.
                fetchIpAt()
            }

            override fun onSuccess(response: HttpResponse<String?>?) {
                // A parse exception becomes null here, so a malformed body takes the same fallback
                // as a failed request.
                val ipCn = try {
                    GsonUtils.fromJson(response?.getBody(), IpCn::class.java)
                } catch (e: Exception) {
                    null
                }
                if (ipCn == null) {
                    fetchIpAt()
                    return
                }
                val locationBuilder = StringBuilder()
                val location = ipCn.data?.location
                if (location != null) {
                    if (!location.isEmpty()) {
                        locationBuilder.append(location[0]).append(" ")
                    }
                    if (location.size >= 2) {
                        locationBuilder.append(location[1]).append(" ")
                    }
                }
                binding.userOutIpText.text = locationBuilder.toString() + ipCn.data?.ip
            }
        })
    }

    fun fetchIpAt(index: Int = 0) {
        // Past the end of ipServices the chain stops, and the IP text is left as it was.
        if (index >= ipServices.size) return

        val url = ipServices[index]
        HttpRequest.get(url)
            .enqueue(object : HttpCallback<String?> {
                override fun onError(response: HttpResponse<String?>?) {
                    // The next index comes from the shared currentIndex, not from index: starting
                    // from fetchIpAt(0), three errors call indexes 1, 2 and 3, and the call at 3
                    // returns at once.
                    fetchIpAt(++currentIndex)
                }

                override fun onSuccess(response: HttpResponse<String?>?) {
                    AppLog.error("index $index   $url ----> ${response?.getBody()}")
                    // A successful fallback shows the raw body alone, with no location prefix.
                    binding.userOutIpText.text = response?.getBody().toString()
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, IPAndSystemActivity::class.java)
            context.startActivity(intent)
        }
    }

}
