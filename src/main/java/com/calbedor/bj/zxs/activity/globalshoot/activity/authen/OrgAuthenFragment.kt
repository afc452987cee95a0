/*
 * Collects an organisation's authentication form and submits it as JSON: text fields, a cropped
 * avatar, a region from a two-level picker and up to three grid images. The avatar path runs from
 * a gallery pick to a square UCrop crop written into coverFile, then through onActivityResult to
 * uploadCover, which stores the returned URL in profilePhotoUrl. Grid items live in mAdapter as
 * UploadEntityInfo: type -1 is the add tile and type 0 is a picked image. On save, validateForm
 * runs first, then uploadPendingFiles uploads the grid files and calls submitForm once every
 * upload callback has arrived and all of them succeeded.
 */
package com.calbedor.bj.zxs.activity.globalshoot.activity.authen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.api.entity.XmAuthOption
import com.api.entity.XmFileUploadResult
import com.api.service.XmFileUploader
import com.api.xmservice.XmApiService
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.FragmentOrgAuthenBinding
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.activity.globalshoot.UploadEntityInfo
import com.calbedor.bj.zxs.activity.globalshoot.adapter.FileUploadAdapter
import com.calbedor.bj.zxs.activity.globalshoot.dialog.ImagePreviewDialogFragment
import com.calbedor.bj.zxs.base.BaseFragment
import com.calbedor.bj.zxs.ext.createNoOpProxy
import com.calbedor.bj.zxs.ext.isImageFile
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.log.logError
import com.calbedor.bj.zxs.log.logInfo
import com.calbedor.bj.zxs.utils.GlideEngine
import com.calbedor.bj.zxs.utils.KeyboardUtils
import com.calbedor.bj.zxs.utils.ToastUtils
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

@NBSInstrumented
class OrgAuthenFragment(var mAuthOption: XmAuthOption) : BaseFragment() {
    lateinit var binding: FragmentOrgAuthenBinding
    /**
     * Assigned in onViewCreated, so startCrop and uploadCover depend on the view having been
     * created first.
     */
    private lateinit var coverFile: File
    lateinit var mAdapter: FileUploadAdapter
    private var selectedProvince: XmAuthOption.ChinaAreasDTO? = null
    private var selectedCity: XmAuthOption.ChinaAreasDTO? = null
    /**
     * Keyed by view id; cleared in onDestroyView so views from a destroyed hierarchy are not
     * handed out again.
     */
    val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The non-local return inside getOrPut exits with null when there is no view or no match, so
     * nothing is cached for that id and a later call looks it up again.
     */
    fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById<View>(id) ?: return null
        }
    }

    /**
     * Stays empty until the avatar upload succeeds, and validateForm rejects the form while it is
     * empty.
     */
    var profilePhotoUrl: String = ""


    val uploader = XmFileUploader()
    /**
     * Parallel to cities: cities[i] holds the children of provinces[i], possibly an empty list.
     */
    val provinces = ArrayList<XmAuthOption.ChinaAreasDTO>()
    val cities = ArrayList<ArrayList<XmAuthOption.ChinaAreasDTO>>()

    /**
     * Hides the keyboard first so it does not cover the picker.
     */
    private fun showRegionPicker() {
        KeyboardUtils.hideKeyboard(activity)
        val pickerView = OptionsPickerBuilder(context) { options1, options2, options3, v ->
            selectedProvince = provinces[options1]
            // A province without children has an empty list, so the city becomes null; for
            // children [A, B] and options2 = 1 the city is B.
            selectedCity =
                if (cities[options1].isNotEmpty()) cities[options1][options2] else null
            // Shows province and city labels joined with no separator, or only the province label
            // when there is no city; selectedProvince was assigned just above.
            binding.gsAddress.tvRight.text = "${selectedProvince!!.label}${selectedCity?.label ?: ""}"
            binding.gsAddress.tvRight.setTextColor(
                SkinCompatResources.getColor(
                    context, R.color.d_000000_n_898989_skin
                )
            )
        }.build<XmAuthOption.ChinaAreasDTO>()
        pickerView.setPicker(provinces, cities)
        pickerView.show()
    }


    /**
     * Shows a fixed example drawable, not user content.
     */
    private fun showImagePreview() {
        ImagePreviewDialogFragment(R.drawable.icon_gh).show(
            requireActivity().supportFragmentManager, "ImagePreviewDialogFragment"
        )
    }


    /**
     * The crop has already written its output into coverFile, so the only step left is uploading
     * it.
     */
    private fun handleCropResult() {
        uploadCover()
    }

    /**
     * Builds the payload from the current field values and upload results; device and abilities
     * are always sent as empty arrays.
     */
    private fun submitForm() {
        val deviceArray = JsonArray()
        val abilitiesArray = JsonArray()
        val officialLetterArray = JsonArray()
        val areaArray = JsonArray()

        val json = JsonObject().apply {
            addProperty("type", "1")
            addProperty("name", binding.gsOrgName.inputContent)
            addProperty("contacts", binding.gsContactName.inputContent)
            addProperty("phone", binding.gsPhone.inputContent)
            addProperty("nickName", binding.gsNickname.inputContent)
            addProperty("profilePhoto", profilePhotoUrl)
            // area holds the province value, then the city value when one was chosen, for example
            // [province] or [province, city].
            areaArray.add(selectedProvince?.value)
            selectedCity?.let { c ->
                areaArray.add(c.value)
            }
            add("area", areaArray)
            add("device", deviceArray)
            add("abilities", abilitiesArray)
            officialLetterArray.apply {
                // Only picked images (type 0) whose upload succeeded contribute a URL; a missing
                // uploadResult contributes an empty string.
                mAdapter.data.filter { it.type == 0 && it.isUploadSuccess == true }
                    .forEach {
                        val fileUrl = it.uploadResult?.fileUrl ?: ""
                        officialLetterArray.add(fileUrl)
                    }
            }
            add("officialLetter", officialLetterArray)
            addProperty("remark", binding.etMore.text.toString())
        }
        // The coroutine waits until the fragment is resumed; any exception thrown inside
        // runCatching is routed to onFailure.
        lifecycleScope.launchWhenResumed {
            showLoading("提交中...")
            runCatching {
                XmApiService.instance.submitUserAuth(json).transform()
            }.onSuccess {
                // 提交成功
                ToastUtils.showMessage("已提交审核")
                // On success the host activity is closed, ending the flow.
                activity?.finish()
                hideLoading()
            }.onFailure {
                Toast.makeText(context, "提交失败", Toast.LENGTH_SHORT).show()
                hideLoading()
            }
        }
    }

    /**
     * Items already uploaded on an earlier attempt are not pending, so pressing save again
     * re-uploads only items that failed or never ran.
     */
    private fun uploadPendingFiles() {

        val dataList = mAdapter.data
        val pendingFiles =
            dataList.filter { itemData -> itemData.type != -1 && itemData.isUploadSuccess != true }
        val pendingCount = pendingFiles.count()
        // Every onSuccess or onFailure callback increments the counter, and only the callback that
        // brings it to pendingCount decides the outcome.
        val counter = AtomicInteger(0)
        val checkUploadResult = {
            logInfo("checkUploadResult")
            if (counter.incrementAndGet() == pendingCount) {
                logInfo("checkUploadResult end")
                // Re-checks every real item, not just this batch; for example, with 3 pending
                // items where 2 succeed and 1 fails, the third callback sees a failure, hides the
                // loading indicator and skips submission.
                if (mAdapter.data.filter { it.type != -1 }
                        .all { it.isUploadSuccess == true }) {
                    submitForm()
                } else {
                    logError("文件上传失败")
                    hideLoading()
                }
            }
        }
        // With nothing pending, no callback would ever fire, so the form is submitted directly.
        if (pendingCount == 0) {
            submitForm()
            return
        }
        for ((index, itemData) in dataList.withIndex()) {
            if (itemData.type != -1 && !itemData.isUploadSuccess && itemData.meidia != null) {
                // Progress views are found by adapter position and are null for cells not
                // currently laid out, hence the null-safe calls below.
                val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
                val view = layoutManager.findViewByPosition(index)
                val textView = view?.findViewById<TextView>(R.id.tvProgress)
                val progressBar = view?.findViewById<ProgressBar>(R.id.progressBar)

                val file = File(itemData.meidia!!.realPath)
                // The upload category is chosen by isImageFile on the real path: photo if it
                // matches, otherwise video.
                val checkType =
                    if (itemData.meidia!!.realPath.isImageFile()) "photo" else "video"
                uploader.upload(file, checkType, "", object : XmFileUploader.UploadListener {
                    override fun onSuccess(result: XmFileUploadResult) {
                        textView?.text = "上传完成"
                        itemData.isUploadSuccess = true
                        itemData.uploadResult = result
                        progressBar?.visibility = View.GONE
                        checkUploadResult()
                    }

                    override fun onFailure(error: String) {
                        textView?.visibility = View.VISIBLE
                        textView?.text = "上传失败"
                        progressBar?.visibility = View.GONE
                        itemData.isUploadSuccess = false
                        checkUploadResult()
                    }

                    override fun onProgress(progress: Int) {
                        textView?.visibility = View.VISIBLE
                        progressBar?.visibility = View.VISIBLE
                        textView?.text = "${progress}%"
                        progressBar?.progress = progress
                    }
                })
            }
        }
    }

    /**
     * A successful upload stores the URL and shows it in the avatar view; a failure only shows a
     * toast and keeps the previous URL.
     */
    private fun uploadCover() {
        uploader.upload(coverFile, "photo", "", object : XmFileUploader.UploadListener {
            override fun onSuccess(result: XmFileUploadResult) {


                profilePhotoUrl = result.fileUrl
                GlideHelper.loadUrlImage(binding.avatarImage.context, profilePhotoUrl, binding.avatarImage)
            }

            override fun onFailure(error: String) {
                ToastUtils.showMessage("上传头像失败")
            }

            override fun onProgress(progress: Int) {

            }
        })

    }

    /**
     * Rebuilds the list as existing real items plus new picks, and appends the add tile only while
     * there are fewer than 3 items; for example, 1 existing plus 2 new gives 3 items and no add
     * tile.
     */
    private fun updateMediaList(selectDatas: List<UploadEntityInfo>) {
        val newDates = ArrayList<UploadEntityInfo>()
        newDates.addAll(mAdapter.data.filter { it.type != -1 })
        newDates.addAll(selectDatas)
        if (newDates.count() < 3) {
            newDates.add(UploadEntityInfo(null, -1))
        }
        mAdapter.setNewData(newDates)
    }

    /**
     * Checks run in order and stop at the first failure, which shows its toast; grid items only
     * need to exist here because uploading happens later, and a city is optional.
     */
    private fun validateForm(): Boolean {
        if (binding.gsOrgName.inputContent.isEmpty()) {
            Toast.makeText(context, "请输入机构名称", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.gsContactName.inputContent.isEmpty()) {
            Toast.makeText(context, "请输入联系人姓名", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.gsPhone.inputContent.isEmpty()) {
            Toast.makeText(context, "请输入联系电话", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.gsNickname.inputContent.isEmpty()) {
            Toast.makeText(context, "账号昵称不能为空", Toast.LENGTH_SHORT).show()
            return false
        }
        if (profilePhotoUrl.isEmpty()) {
            Toast.makeText(context, "请上传头像", Toast.LENGTH_SHORT).show()
            return false
        }
        var files = mAdapter.data.filter { itm -> itm.type != -1 }
        if (files.isEmpty()) {
            Toast.makeText(context, "请上传单位公函", Toast.LENGTH_SHORT).show()
            return false
        }
        if (selectedProvince == null) {
            Toast.makeText(context, "所在地区不能为空", Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     * The cache file is recreated empty before each crop so it can receive the crop output.
     */
    private fun startCrop(pic: LocalMedia) {
        if (coverFile.exists()) {
            coverFile.delete()
        }
        coverFile.createNewFile()
        val uCrop = UCrop.Options()
        uCrop.setCircleDimmedLayer(true)
        uCrop.setCompressionQuality(70)
        val uri = if (pic.path.startsWith("content://")) {
            Uri.parse(pic.path)
        } else {
            if (pic.path.startsWith("file://")) {
                Uri.parse(pic.path)
            } else {
                Uri.fromFile(File(pic.path))
            }
        }

        // 启动裁剪 Activity
        UCrop.of(
            uri, Uri.fromFile(coverFile)
        ).withOptions(uCrop).withAspectRatio(1f, 1f)
            .start(requireContext(), this)
    }


    /**
     * Returns true whenever any add tile is in the list, regardless of how many images there are.
     */
    private fun hasPlaceholderOnly(): Boolean {
        return mAdapter.data.any { it.type == -1 }
    }

    /**
     * Sets up a 3-column grid with 10 px spacing; the adapter starts with only the add tile.
     */
    private fun initUploadView() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.run {
            addItemDecoration(
                GridSpacingItemDecoration(
                    3, 10, false
                )
            )
        }
        mAdapter = FileUploadAdapter().also { adt ->
            with(binding.recyclerView) {
                adapter = adt
            }
        }
        mAdapter.addData(UploadEntityInfo(null, -1))
        // Only a tap on the add tile opens the gallery, and it limits the selection to the slots
        // left: with 1 image already present, up to 2 more can be picked.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].type == -1) {
                PictureSelector.create(this@OrgAuthenFragment).openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(false)
                    .setMaxSelectNum(3 - mAdapter.data.filter { it.type != -1 }.count())
                    .setImageEngine(GlideEngine.createEngine()).forResult(object :
                        // onCancel is handled by a no-op proxy
                        OnResultCallbackListener<LocalMedia> by createNoOpProxy() {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // Each picked image becomes a type 0 item that has not been uploaded
                            // yet.
                            val list = result.map { item ->
                                UploadEntityInfo(item, 0)
                            }
                            updateMediaList(list)
                        }
                    })
            }
        }
        // Removing an item frees a slot, so the add tile is added again when it is missing; for
        // example, removing one of 3 images leaves 2 images plus the add tile.
        mAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            if (view.id == R.id.iv_close) {
                mAdapter.remove(i)
                if (!hasPlaceholderOnly()) {
                    mAdapter.addData(UploadEntityInfo(null, -1))
                }
            }
        }
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    /**
     * Only a successful crop triggers the upload; a cancelled crop leaves the current avatar
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            UCrop.REQUEST_CROP -> {
                if (resultCode == Activity.RESULT_OK) {
                    handleCropResult()
                }
            }

            else -> {}
        }
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // Inflated without a parent; the host attaches the returned root view.
        binding = FragmentOrgAuthenBinding.inflate(inflater)
        val mView = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses a fixed file name, so each crop overwrites the previous output.
        coverFile = File(requireContext().cacheDir, "global_shoot_org_header_cover.png")
        // A null children list is stored as an empty list so that province and city indexes stay
        // aligned.
        mAuthOption.chinaAreas.forEach {
            provinces.add(it)
            val children = it.children
            if (children != null) {
                cities.add(children)
            } else {
                cities.add(ArrayList())
            }
        }
        binding.gsAddress.rightClick = {
            showRegionPicker()
        }
        binding.tvSave.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // Uploading starts only after validation passes; the loading indicator is hidden
            // either by the upload check or by submitForm.
            if (validateForm()) {
                showLoading("提交中...")
                uploadPendingFiles()
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.ivExample.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            showImagePreview()
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.tvLookBigImgTip.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            showImagePreview()
            NBSActionInstrumentation.onClickEventExit()
        }
        // Picks a single image and sends it to startCrop; an empty result does nothing.
        binding.avatarImage.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            PictureSelector.create(this@OrgAuthenFragment).openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false).setMaxSelectNum(1).setImageEngine(GlideEngine.createEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        val pic = result.firstOrNull() ?: return
                        startCrop(pic)
                    }

                    override fun onCancel() {}
                })
            NBSActionInstrumentation.onClickEventExit()
        }

        // Runs after the listeners are attached, but before any of them can fire, so mAdapter is
        // initialised before validateForm or the uploads touch it.
        initUploadView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views together with the view hierarchy.
        clearViewCache()
    }

}
