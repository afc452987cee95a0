package com.api.service;

public class XmFileUploader {
}
