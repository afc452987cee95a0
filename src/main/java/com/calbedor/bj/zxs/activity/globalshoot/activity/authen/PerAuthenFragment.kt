/*
 * Collects a person's authentication form (name, ID number, phone, nickname, a cropped avatar,
 * area, devices and shooting abilities) and submits it as one JSON body. The option object handed
 * to the constructor fills local lists of devices, abilities, provinces and cities, which drive
 * the chip rows and the area picker. The avatar goes through a gallery pick, a square crop into a
 * cache file, the activity result and then an upload that sets photoUrl. Selection flags on the
 * option items, photoUrl and the chosen province and city are state shared with validateForm and
 * submitAuth, so the form is rejected until the upload has succeeded.
 */
package com.calbedor.bj.zxs.activity.globalshoot.activity.authen

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.api.entity.XmAuthOption
import com.api.entity.XmFileUploadResult
import com.api.service.XmFileUploader
import com.api.xmservice.XmApiService
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.FragmentPerAuthenBinding
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.calbedor.bj.zxs.base.BaseFragment
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.GlideEngine
import com.calbedor.bj.zxs.utils.KeyboardUtils
import com.calbedor.bj.zxs.utils.ToastUtils
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * authOption is taken from the constructor parameter and must already carry the device, ability
 * and area lists read in onViewCreated.
 */
class PerAuthenFragment(mAuthOption: XmAuthOption): BaseFragment() {


    lateinit var binding:FragmentPerAuthenBinding
    /**
     * Assigned in onViewCreated; startCrop writes into it and uploadCover sends it, so neither may
     * run before the view is created.
     */
    private lateinit var coverFile: File
    var authOption: XmAuthOption = mAuthOption
    /**
     * Copies of the option items whose isSelected flags are toggled by the chip views and later
     * read by validation and submission.
     */
    val devices = ArrayList<XmAuthOption.PhotoDevicesDTO>()
    val abilities = ArrayList<XmAuthOption.PhotoAbilitiesDTO>()
    private val uploader = XmFileUploader()

    /**
     * Set only by the area picker; stays null until an area is chosen, which makes validateForm
     * fail.
     */
    private var province: XmAuthOption.ChinaAreasDTO? = null
    private var city: XmAuthOption.ChinaAreasDTO? = null

    /**
     * Empty until an avatar upload succeeds; validateForm treats empty as no avatar.
     */
    var photoUrl = ""
    val provinces = ArrayList<XmAuthOption.ChinaAreasDTO>()
    /**
     * Indexed in step with provinces: entry i holds the children of provinces[i], which the
     * two-level picker and its callback rely on.
     */
    val cities = arrayListOf<ArrayList<XmAuthOption.ChinaAreasDTO>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPerAuthenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fixed name in the cache directory, so each new crop replaces the previous avatar file.
        coverFile = File(requireContext().cacheDir, "global_shoot_per_header_cover.png")
        devices.addAll(authOption.photoDevices)
        abilities.addAll(authOption.photoAbilities)
        populateDevices()
        populateAbilities()
        var chinaAree=authOption.chinaAreas
        // A province with null children gets an empty list, so the two lists keep the same length
        // and indices.
        for (i in chinaAree){
            provinces.add(i)
            cities.add(i.children?:ArrayList())

        }

        binding.tvSave.setOnClickListener {
            if (validateForm()) {
                submitAuth()
            }
        }
        binding.gsAddress.rightClick = {
            showAreaPicker()
        }

        binding.clHeader.setOnClickListener {
            // A single image from the gallery, with the camera entry hidden.
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.getInstance())
                .forResult(object : OnResultCallbackListener<LocalMedia> {

                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        // An empty result returns without starting a crop.
                        startCrop(result.firstOrNull() ?: return)
                    }

                    override fun onCancel() {
                    }


                })

        }
    }

    private fun submitAuth() {
        // The block only runs while the fragment is resumed, so the request is tied to the
        // fragment's lifecycle.
        lifecycleScope.launchWhenResumed {

            showLoading("提交中...")
            val body= JsonObject().run {
                addProperty("type",0)
                addProperty("name",binding.gsName.inputContent)
                addProperty("idCard",binding.gsId.inputContent)
                addProperty("phone",binding.gsPhone.inputContent)
                addProperty("nickName",binding.gsNickname.inputContent)
                addProperty("profilePhoto",photoUrl)
                // Holds the province value, then the city value only when a city was picked; a
                // province without children gives a one-element array.
                val areaArray= JsonArray().run {
                    add(province?. value)
                    if (city!=null) add(city?. value)
                    this
                }
               add("area",areaArray)
                val deviceArray=JsonArray().run {
                    devices.forEach {
                        // Only selected items contribute their codes; unselected ones are left out
                        // entirely.
                        if (it.isSelected)  add(it.code)
                    }
                    this
                }
                add("device",deviceArray)

                val abilitesArray=JsonArray().run {
                    abilities.forEach {
                        if (it.isSelected)  add(it.code)
                    }
                    this
                }
                add("abilities",abilitesArray)
                addProperty("acceptAssignment",if (!binding.rbAccept.isChecked) 1 else 0)
                addProperty("remark",binding.etMore.text.toString())
                add("officialLetter",JsonArray())
                this
            }
            // Any exception from the request or from transform() becomes a failure; on success the
            // hosting activity is finished.
            val result = runCatching {
                XmApiService.instance.submitUserAuth(body).transform()
            }


            if (result.isSuccess){
                ToastUtils.showMessage("已提交审核")
                hideLoading()
                activity?.finish()
            }

            if (result.isFailure){
                hideLoading()
                ToastUtils.showMessage("网络错误")
            }
        }
    }

    private fun uploadCover() {

        uploader.upload(coverFile, "photo", "", object : XmFileUploader.UploadListener {
            override fun onProgress(progress: Int) {}

            override fun onSuccess(result: XmFileUploadResult) {
                photoUrl = result.fileUrl
                GlideHelper.loadUrlImage(binding.avatarImage.context, photoUrl, binding.avatarImage)
            }

            override fun onFailure(error: String) {
                ToastUtils.showMessage("上传头像失败")
            }
        })
    }

    /**
     * Checks fields in a fixed order and shows a toast for the first one that fails, returning
     * false without checking the rest.
     */
    private fun validateForm(): Boolean {
        if (binding.gsName.inputContent.isEmpty()) {
            Toast.makeText(context, "姓名不能为空", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.gsPhone.inputContent.isEmpty()) {
            Toast.makeText(context, "联系电话不能为空", Toast.LENGTH_SHORT).show()
            return false
        }
        // Length is measured after trimming, so an 18-character number padded with spaces passes,
        // while a 17-character one fails.
        if (binding.gsId.inputContent.isEmpty() || binding.gsId.inputContent.trim().length != 18) {
            Toast.makeText(context, "请正确填写身份证号", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.gsNickname.inputContent.isEmpty()) {
            Toast.makeText(context, "账号昵称不能为空", Toast.LENGTH_SHORT).show()
            return false
        }

        if (photoUrl.isEmpty()){
            Toast.makeText(context, "请上传头像", Toast.LENGTH_SHORT).show()
            return false
        }

        if (province==null){
            Toast.makeText(context, "所在地区不能为空", Toast.LENGTH_SHORT).show()
            return false
        }

        // At least one device must be selected; the same rule follows for abilities.
        if (devices.firstOrNull{
                it.isSelected
            }==null){
            Toast.makeText(context, "请选择设备", Toast.LENGTH_SHORT).show()
            return false
        }

        if (abilities.firstOrNull{
                it.isSelected
            }==null){
            Toast.makeText(context, "请选择拍摄能力", Toast.LENGTH_SHORT).show()
            return false
        }

        // One of the two radio buttons must be checked, whichever it is.
        if (!binding.rbAccept.isChecked && !binding.rbNotAccept.isChecked) {
            Toast.makeText(context, "请选择是否接受平台指派", Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    private fun startCrop(pic: LocalMedia) {
        // The file is deleted and recreated so that it exists and is empty before the crop output
        // is written into it.
        if (coverFile.exists()) {
            coverFile.delete()
        }
        coverFile.createNewFile()
        UCrop.of(
            if (pic.path.startsWith("content://")) {
                pic.path.toUri()
            } else {
               if ( !pic.path.startsWith("file://")){
                   Uri.fromFile(File(pic.path))

               }else{
                   pic.path.toUri()
               }
            },
            Uri.fromFile(coverFile)
        )
            .withOptions(UCrop.Options().also { o ->
                o.setCircleDimmedLayer(true)
                o.setCompressionQuality(70)
            })
            .withAspectRatio(1f, 1f)
            .start(requireContext(), this)
    }

    private fun populateDevices() {
        binding.fblDevice.removeAllViews()

        // Each option inflates its own chip; tapping it flips the item's flag and restyles the
        // chip to match.
        for (i in devices) {
            val inflater = LayoutInflater.from(context)
            val bindingItem = inflater.inflate(R.layout.item_global_shoot_item_select, null)
            val tvItem: TextView = bindingItem.findViewById(R.id.text)
            tvItem.text = i.name

            tvItem.setOnClickListener {
                i.isSelected = !i.isSelected
                applySelectionStyle(tvItem, i.isSelected)
            }
            binding.fblDevice.addView(bindingItem)
        }
    }

    private fun populateAbilities() {
        binding. fblAbility.removeAllViews()


            // Same chip construction as populateDevices, applied to the ability list and its
            // container.
            for(i in abilities){
                val inflater = LayoutInflater.from(context)
                val bindingItem = inflater.inflate(R.layout.item_global_shoot_item_select, null)
                val tvItem: TextView = bindingItem.findViewById(R.id.text)
                tvItem.text = i.name

                tvItem.setOnClickListener {
                    i.isSelected = !i.isSelected
                    applySelectionStyle(tvItem, i.isSelected)
                }
                binding.fblAbility.addView(bindingItem)
            }
    }

    /**
     * Selected chips get the red background with white text; unselected chips get the grey
     * background with grey text.
     */
    private fun applySelectionStyle(tv: TextView, selected: Boolean) {
        if (selected) {
            tv.setBackgroundResource(R.drawable.bg_corner_90dp_red)
            tv.setTextColor(Color.WHITE)
        } else {
            tv.setBackgroundResource(R.drawable.bg_corner_90dp_f1f1f1)
            tv.setTextColor(Color.parseColor("#929292"))
        }
    }

    private fun showAreaPicker() {
        KeyboardUtils.hideKeyboard(activity)
        // The callback receives the chosen indices: i1 indexes provinces and i2 indexes that
        // province's cities.
        OptionsPickerBuilder(context) { i1, i2, i3, v ->
            province=provinces[i1]
            // When the province has no cities, takeIf yields null, so city becomes null and only
            // the province label is shown.
            city=cities[i1].takeIf { it.size>0 }?.get(i2)
            binding.gsAddress.tvRight.text="${province!!.label} ${if (city != null) city!!.label else ""}"
            binding.gsAddress.tvRight.setTextColor(SkinCompatResources.getColor(context,R.color.d_000000_n_898989_skin))


        }.build<XmAuthOption.ChinaAreasDTO>().apply {
            // Two levels: provinces, then the parallel city lists.
            setPicker(provinces,cities)
        }.show()

    }

    private fun handleCropResult() {
        uploadCover()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful crop triggers the upload; a cancelled crop leaves photoUrl unchanged.
        if (requestCode==UCrop.REQUEST_CROP&&resultCode==Activity.RESULT_OK){
            handleCropResult()
        }

    }

}
